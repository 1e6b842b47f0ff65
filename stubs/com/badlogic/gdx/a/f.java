// Stand-in for the engine's AssetManager: loads what is queued at once; keeps no GPU state.
package com.badlogic.gdx.a;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
	private final Map<String, Class<?>> queued = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	/** load: queues the file */
	public void b(String path, Class<?> type) {
		if (!loaded.containsKey(path)) queued.put(path, type);
	}

	/** update: loads everything queued; true once all is loaded */
	public boolean a() {
		for (Map.Entry<String, Class<?>> entry : queued.entrySet()) {
			String path = entry.getKey();
			Class<?> type = entry.getValue();
			Object asset;
			if (type == p.class) asset = new p(g.e.b(path));
			else if (type == v.class) asset = new v(g.e.b(path));
			else if (type == a_2.class) asset = new a_2(g.e.b(path), g.e.b(path.replaceAll("\\.fnt$", "") + ".png"));
			else if (type == com.badlogic.gdx.b.a.class) asset = new com.badlogic.gdx.b.a();
			else if (type == com.badlogic.gdx.b.b.class) asset = new com.badlogic.gdx.b.b();
			else throw new IllegalArgumentException("No loader for type: " + type.getName());
			loaded.put(path, asset);
		}
		queued.clear();
		return true;
	}

	/** get: a loaded asset; throws for one not loaded */
	@SuppressWarnings("unchecked")
	public <T> T a(String path, Class<T> type) {
		Object asset = loaded.get(path);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
		return (T) asset;
	}

	/** unload */
	public void a(String path) {
		queued.remove(path);
		loaded.remove(path);
	}

	/** clear */
	public void d() {
		queued.clear();
		loaded.clear();
	}

	/** dispose */
	public void c() {
		d();
	}
}

// Stand-in for the engine's scene2d Stage: keeps its actors in order, acts them, draws the visible ones (which
// draws nothing), and as an InputProcessor sends touches to the ClickListeners of the top visible actor hit.
// Screen pixels map to stage coordinates by stretching the stage's size over the screen (y up); the camera is
// not taken into account.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.p;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i implements p {
	final Array<b_2> actors = new Array<>();
	private final float width, height;
	private final s batch;
	private final j camera = new j();
	private final Map<Integer, b_2> touchActors = new HashMap<>();
	private final Map<Integer, List<e>> touchListeners = new HashMap<>();

	public i(float width, float height) {
		this(width, height, new s());
	}

	public i(float width, float height, s batch) {
		this.width = width;
		this.height = height;
		this.batch = batch;
	}

	/** addActor */
	public void a(b_2 actor) {
		if (actor.stage != null) actor.a();
		actors.add(actor);
		actor.stage = this;
	}

	/** act */
	public void a(float delta) {
		for (b_2 actor : actors.copy()) actor.a(delta);
	}

	/** draw */
	public void a() {
		batch.a();
		for (b_2 actor : actors.copy()) if (actor.visible) actor.a(batch, 1f);
		batch.b();
	}

	/** dispose */
	public void c() {
		for (b_2 actor : actors.copy()) actor.stage = null;
		actors.clear();
	}

	/** getActors */
	public Array<b_2> b() {
		return actors;
	}

	/** getSpriteBatch */
	public s f() {
		return batch;
	}

	/** getCamera */
	public j g() {
		return camera;
	}

	private float stageX(int screenX) {
		return screenX * width / g.b.c();
	}

	private float stageY(int screenY) {
		return (g.b.d() - screenY) * height / g.b.d();
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		float x = stageX(screenX), y = stageY(screenY);
		List<b_2> list = actors.copy();
		for (int n = list.size() - 1; n >= 0; n--) {
			b_2 actor = list.get(n);
			if (!actor.visible) continue;
			float localX = x - actor.x, localY = y - actor.y;
			b_2 target = actor.hit(localX, localY);
			if (target == null) continue;
			List<e> focus = new ArrayList<>();
			for (e listener : new ArrayList<>(target.listeners))
				if (listener.a(new c(), localX, localY, pointer, button)) focus.add(listener);
			if (focus.isEmpty()) return false;
			touchActors.put(pointer, actor);
			touchListeners.put(pointer, focus);
			return true;
		}
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		b_2 actor = touchActors.remove(pointer);
		List<e> focus = touchListeners.remove(pointer);
		if (actor == null) return false;
		float localX = stageX(screenX) - actor.x, localY = stageY(screenY) - actor.y;
		for (e listener : focus) listener.b(new c(), localX, localY, pointer, button);
		return true;
	}
}

// Stand-in for the engine's TextureAtlas: reads the text atlas format (pages relative to the atlas's folder,
// regions with xy and size); a(name) finds a region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.p;
import java.util.HashMap;
import java.util.Map;

public class v {
	private final Map<String, ac> regions = new HashMap<>();

	public v(FileHandle packFile) {
		FileHandle dir = packFile.parent();
		p page = null;
		String name = null;
		int[] xy = null, size = null;
		for (String line : (packFile.readString() + "\n").split("\r?\n", -1)) {
			boolean indented = line.startsWith(" ") || line.startsWith("\t");
			String trimmed = line.trim();
			if (!indented && name != null) {
				if (!regions.containsKey(name)) regions.put(name, new ac(page, xy[0], xy[1], size[0], size[1]));
				name = null;
			}
			if (trimmed.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new p(dir.child(trimmed));
			} else if (!indented && trimmed.indexOf(':') < 0) {
				name = trimmed;
				xy = size = null;
			} else if (indented && trimmed.startsWith("xy:")) {
				xy = ints(trimmed);
			} else if (indented && trimmed.startsWith("size:")) {
				size = ints(trimmed);
			}
		}
	}

	private static int[] ints(String line) {
		String[] parts = line.substring(line.indexOf(':') + 1).split(",");
		return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
	}

	/** findRegion: the region, or null */
	public ac a(String name) {
		return regions.get(name);
	}
}

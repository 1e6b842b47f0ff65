// Stand-in for the engine's Texture: reads its PNG's width and height (IHDR); keeps no pixels.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class p {
	private final int width, height;

	public p(FileHandle file) {
		try (InputStream in = file.read()) {
			DataInputStream data = new DataInputStream(in);
			data.readFully(new byte[16]);
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read PNG: " + file.path(), e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

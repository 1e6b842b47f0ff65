// Stand-in for the engine's TextureRegion: a rectangle of a Texture, with its flip state.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

public class ac {
	final p texture;
	final int x, y, width, height;
	private boolean flipX, flipY;

	public ac(p texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public ac(p texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public ac(ac region) {
		this(region.texture, region.x, region.y, region.width, region.height);
		flipX = region.flipX;
		flipY = region.flipY;
	}

	/** flip */
	public void a(boolean x, boolean y) {
		if (x) flipX = !flipX;
		if (y) flipY = !flipY;
	}

	/** region width */
	public int j() {
		return width;
	}

	/** region height */
	public int k() {
		return height;
	}
}

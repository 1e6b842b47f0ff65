// Stand-in for the engine's Sprite: a region with position, scale and rotation; draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class r extends ac {
	private float posX, posY, scaleX = 1, scaleY = 1, rotation;

	/** A part of region (x, y relative to the region's corner). */
	public r(ac region, int x, int y, int width, int height) {
		super(region.texture, region.x + x, region.y + y, width, height);
	}

	/** setScale */
	public void e(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** setRotation */
	public void a(float degrees) {
		rotation = degrees;
	}

	/** getWidth */
	public float c() {
		return width;
	}

	/** getHeight */
	public float d() {
		return height;
	}

	/** setPosition */
	public void b(float x, float y) {
		posX = x;
		posY = y;
	}

	/** draw */
	public void a(s batch) {
	}
}

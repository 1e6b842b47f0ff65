// Stand-in for the engine's Rectangle: x, y in c, d; width, height in e, f.
package com.badlogic.gdx.math;

public class Rectangle {
	public float c, d, e, f;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}

	/** getWidth */
	public float a() {
		return e;
	}

	/** getHeight */
	public float b() {
		return f;
	}
}

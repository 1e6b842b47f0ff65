// Stand-in for the engine's Color: state only.
package com.badlogic.gdx.graphics;

public class b {
	/** white */
	public static final b b = new b(1f, 1f, 1f, 1f);

	private final float red, green, blue, alpha;

	public b(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}

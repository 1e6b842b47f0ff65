// Stand-in for the engine's OrthographicCamera (also the Stage's camera): keeps its state only.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class j {
	/** combined matrix */
	public final Matrix4 f = new Matrix4();
	private boolean yDown;
	private float viewportWidth, viewportHeight;
	private float x, y, z;

	/** setToOrtho */
	public void a(boolean yDown, float viewportWidth, float viewportHeight) {
		this.yDown = yDown;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		x = viewportWidth / 2;
		y = viewportHeight / 2;
	}

	/** translate */
	public void a(com.badlogic.gdx.math.j by) {
		x += by.e;
		y += by.f;
		z += by.g;
	}

	/** update */
	public void a() {
	}
}

// Stand-in for the engine's SpriteBatch (the type actors draw with): draws nothing, keeps colour and matrix;
// begin and end are lenient.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.math.Matrix4;

public class s {
	private boolean drawing;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private Matrix4 projection = new Matrix4();

	/** begin */
	public void a() {
		drawing = true;
	}

	/** end */
	public void b() {
		drawing = false;
	}

	/** dispose */
	public void c() {
	}

	/** setColor */
	public void a(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/** setProjectionMatrix */
	public void a(Matrix4 projection) {
		this.projection = projection;
	}

	/** draw a region at its size */
	public void a(ac region, float x, float y) {
	}

	/** draw a region sized */
	public void a(ac region, float x, float y, float width, float height) {
	}

	/** draw part of a texture */
	public void a(p texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
			int srcHeight, boolean flipY) {
	}
}

// Stand-in for the engine's Vector2: x in e, y in f.
package com.badlogic.gdx.math;

public class i {
	public float e, f;

	public i(float x, float y) {
		e = x;
		f = y;
	}
}

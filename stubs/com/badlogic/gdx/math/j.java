// Stand-in for the engine's Vector3: x, y, z in e, f, g.
package com.badlogic.gdx.math;

public class j {
	public float e, f, g;

	public j(float x, float y, float z) {
		e = x;
		f = y;
		g = z;
	}
}

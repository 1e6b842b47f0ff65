// Stand-in for the engine's Vector2 under its real name: the same class as math.i.
package com.badlogic.gdx.math;

public class Vector2 extends i {
	public Vector2(float x, float y) {
		super(x, y);
	}
}

// Stand-in for the engine's OrthographicCamera under its real name: the same class as graphics.j.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends j {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		a(false, viewportWidth, viewportHeight);
	}
}

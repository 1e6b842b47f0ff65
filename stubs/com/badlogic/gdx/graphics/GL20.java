// Stand-in for the engine's GL (g.f): draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
	public void glClearColor(float r, float g, float b, float a) {
	}

	public void glClear(int mask) {
	}

	public void glViewport(int x, int y, int width, int height) {
	}
}

// Stand-in for the engine's ClickListener: touch down answers true (so touch up reaches it); touch up does nothing.
package com.badlogic.gdx.e.a.b;

public class e {
	/** touchDown, actor-local x, y */
	public boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer, int button) {
		return true;
	}

	/** touchUp, actor-local x, y */
	public void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer, int button) {
	}
}

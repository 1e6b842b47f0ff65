// Stand-in for the engine's InputProcessor: the six callbacks (screen pixels, y down; Android key codes); each
// answers false unless a processor overrides it.
package com.badlogic.gdx;

public interface p {
	/** touchDown */
	default boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/** touchUp */
	default boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/** touchDragged */
	default boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	/** keyDown */
	default boolean a(int keycode) {
		return false;
	}

	/** keyUp */
	default boolean b(int keycode) {
		return false;
	}

	/** keyTyped */
	default boolean a(char character) {
		return false;
	}
}

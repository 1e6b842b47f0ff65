// Stand-in for the engine's InputMultiplexer: hands each event to its processors in order until one answers true.
package com.badlogic.gdx;

import java.util.ArrayList;

/**
 * Hands each event to the added processors in order until one returns true, iterating a copy so
 * that adding a processor during dispatch is allowed.
 */
public class o implements p {
	private final ArrayList<p> processors = new ArrayList<>();

	/** addProcessor */
	public void a(p processor) {
		processors.add(processor);
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		for (p each : new ArrayList<>(processors)) if (each.a(x, y, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		for (p each : new ArrayList<>(processors)) if (each.b(x, y, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		for (p each : new ArrayList<>(processors)) if (each.a(x, y, pointer)) return true;
		return false;
	}

	@Override
	public boolean a(int keycode) {
		for (p each : new ArrayList<>(processors)) if (each.a(keycode)) return true;
		return false;
	}

	@Override
	public boolean b(int keycode) {
		for (p each : new ArrayList<>(processors)) if (each.b(keycode)) return true;
		return false;
	}

	@Override
	public boolean a(char character) {
		for (p each : new ArrayList<>(processors)) if (each.a(character)) return true;
		return false;
	}
}

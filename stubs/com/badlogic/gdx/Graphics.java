// Stand-in for the engine's Graphics (g.b): the view's size and the frame delta, timed on the main looper's clock.
package com.badlogic.gdx;

import android.os.SystemClock;
import android.view.View;

public class Graphics {
	private final View view;
	private long lastFrame = -1;
	private float delta;

	public Graphics(View view) {
		this.view = view;
	}

	/** Called by the backend before each render. */
	public void frameStart() {
		long now = SystemClock.uptimeMillis();
		delta = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
		lastFrame = now;
	}

	/** width in pixels */
	public int c() {
		return view.getWidth();
	}

	/** height in pixels */
	public int d() {
		return view.getHeight();
	}

	/** delta time in seconds */
	public float e() {
		return delta;
	}

	/** frames per second */
	public int f() {
		return delta > 0 ? Math.round(1 / delta) : 0;
	}
}

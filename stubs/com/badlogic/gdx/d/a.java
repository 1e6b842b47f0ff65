// Stand-in for the engine's GestureDetector: an InputProcessor that calls its listener's a() on touch down, and
// on touch up a(velocityX, velocityY) (fling) if the touch moved more than 20 px, else b() (tap). It answers what
// the listener answered, so events it does not use go on to later processors.
package com.badlogic.gdx.d;

import android.os.SystemClock;
import com.badlogic.gdx.p;

public class a implements p {
	private static final float TAP_SQUARE = 20;

	private final c listener;
	private boolean down;
	private int downX, downY;
	private long downTime;

	public a(c listener) {
		this.listener = listener;
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		down = true;
		downX = x;
		downY = y;
		downTime = SystemClock.uptimeMillis();
		return listener.a();
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		if (!down) return false;
		down = false;
		float dx = x - downX, dy = y - downY;
		if (dx * dx + dy * dy > TAP_SQUARE * TAP_SQUARE) {
			float seconds = Math.max(1, SystemClock.uptimeMillis() - downTime) / 1000f;
			return listener.a(dx / seconds, dy / seconds);
		}
		return listener.b();
	}
}

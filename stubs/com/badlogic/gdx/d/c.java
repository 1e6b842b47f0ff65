// Stand-in for the engine's GestureListener: the three gestures GestureDetector d.a reports.
package com.badlogic.gdx.d;

public interface c {
	/** touch down (the stand-in's d.a calls it on every touch down) */
	boolean a();

	/** fling, in screen pixels per second (x right, y down) */
	boolean a(float velocityX, float velocityY);

	/** tap */
	boolean b();
}

// Stand-in for the engine's ApplicationListener: the game's life-cycle callbacks, called by AndroidApplication.
package com.badlogic.gdx;

public interface ApplicationListener {
	/** create */
	void a();

	void resize(int width, int height);

	/** render, once a frame */
	void b();

	/** pause */
	void c();

	/** resume */
	void d();

	/** dispose */
	void e();
}

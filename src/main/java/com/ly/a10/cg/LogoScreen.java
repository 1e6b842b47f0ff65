/*
 * Shows one logo texture over a white clear for 30 update calls, then queues the type 0
 * LoadingScreen. create loads LogoAssets and fetches the texture, update counts calls in
 * stateFrames, and render clears the screen and draws the logo. Every input override returns
 * false.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.graphics.p;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.LogoAssets;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.util.DrawUtil;

/**
 * LOGO主界面。
 */

public final class LogoScreen extends BaseScreen {
	/**
	 * One-element array; only index 0 is filled in create and drawn in render.
	 */
	private p[] logoTextures = null;
	

	@Override
	public final boolean a(char character) {
		return false;
	}

	@Override
	public final boolean a(int keycode) {
		return false;
	}

	@Override
	public final boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public final boolean a(int screenX, int screenY, int pointer,
			int button) {
		return false;
	}

	@Override
	public final boolean b(int keycode) {
		return false;
	}

	@Override
	public final boolean b(int screenX, int screenY, int pointer,
			int button) {
		return false;
	}
	
	@Override public final void tick() {
	super.tick();
	}

	@Override
	public final void create() {
		LogoAssets.load();
		active = false;
		// stateFrames is reused as a frame counter for update.
		stateFrames = 0;

		logoTextures = new p[1];
		logoTextures[0] = LogoAssets.manager
				.a("res/Logo/Logo0.png",p.class);
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose() {
		LogoAssets.dispose();
	}

	@Override
	public final void update() {
		stateFrames++;
		// After 30 update calls, the type 0 loading screen is queued.
		if (stateFrames >= 30) {
			// Nothing here resets stateFrames, so the >= comparison stays true on any later
			// update.
			paused = true;
			GameApp.queueScreen(new LoadingScreen(0));
		}
	}

	@Override
	public final void render() {
		GameApp.spriteBatch.b();
		// The clear is issued between the two spriteBatch calls, before DrawUtil.draw.
		com.badlogic.gdx.g.f.glClearColor(1, 1, 1, 0.01f);
		// GL_COLOR_BUFFER_BIT
		com.badlogic.gdx.g.f.glClear(16384);
		GameApp.spriteBatch.a();

		// The logo is drawn here, after clearing to white.
		DrawUtil.draw(logoTextures[0]);
	}
}

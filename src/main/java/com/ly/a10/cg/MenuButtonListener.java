/*
 * Returns from a HorseRunScreen to MenuScreen. One override moves homeButton by subtracting 3 from
 * i(), and the other restores it. That second override also plays the button sound when soundOn is
 * set, sets the screen's paused flag and queues a new MenuScreen.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.c;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

/**
 * 主菜单监听器。
 */

final class MenuButtonListener extends e {
	final HorseRunScreen screen;

	MenuButtonListener(HorseRunScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean a(c event, float x, float y, int pointer,
			int button) {
		screen.homeButton.b(screen.homeButton.h(),
				screen.homeButton.i() - 3);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public final void b(c event, float x, float y, int pointer,
			int button) {
		if (GameConfig.soundOn)
			PublicAssets.manager
					.a("Sound/btn0.mp3", b.class).a();
		screen.homeButton.b(screen.homeButton.h(),
				screen.homeButton.i() + 3);

		// paused is set on the HorseRunScreen before MenuScreen is queued.
		screen.paused = true;
		GameApp.queueScreen(new MenuScreen());
		super.b(event, x, y, pointer, button);
	}
}

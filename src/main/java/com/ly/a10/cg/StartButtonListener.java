/*
 * Restarts play inside the same HorseRunScreen. One override moves restartButton by subtracting 3
 * from i(), and the other restores it. That second override also plays the button sound when
 * soundOn is set, reloads Settings, and then either posts message 1 to MainActivity or resets the
 * phase timer and sets phase 3.
 */
package com.ly.a10.cg;

import android.os.Message;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.c;
import com.ly.a10.MainActivity;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.config.Config;

/**
 * 启动按钮监听器。
 */

final class StartButtonListener extends e {
	final HorseRunScreen screen;

	StartButtonListener(HorseRunScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean a(c event, float x, float y, int pointer,
			int button) {
		screen.restartButton.b(screen.restartButton.h(),
				screen.restartButton.i() - 3);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public final void b(c event, float x, float y, int pointer,
			int button) {
		if (GameConfig.soundOn)
			PublicAssets.manager
					.a("Sound/btn0.mp3", b.class).a();
		screen.restartButton.b(screen.restartButton.h(),
				screen.restartButton.i() + 3);

		Settings.load();
		// This is the same 1500 threshold and Config.enabled check as in OptionButtonListener, but
		// here MainActivity.payIndex is left unchanged.
		if (GameConfig.currentIndex >= 1500&&!Config.enabled) {
			MainActivity.game=screen;
			final Message msg = new Message();
			msg.what = 1;
			MainActivity.postMessage(msg);
		} else {
			// resetPhaseTimer runs before phase becomes 3.
			HorseRunScreen.resetPhaseTimer(screen);
			screen.phase = 3;
		}
		super.b(event, x, y, pointer, button);
	}
}

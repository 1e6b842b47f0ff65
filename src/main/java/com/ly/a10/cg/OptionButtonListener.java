/*
 * Handles taps on a HorseRunScreen's statistic panel through its boxes 3 and 4. The first override
 * sets the panel sequence to 1 or 2 for the box under the point. The second resets the sequence to
 * 0; box 3 then either starts a new HorseRunScreen(false) or posts message 1 to MainActivity, and
 * box 4 pauses the screen and queues MenuScreen.
 */
package com.ly.a10.cg;

import android.os.Message;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.c;
import com.ly.a10.MainActivity;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.config.Config;

/**
 * 统计面板的按钮监听器。
 */

final class OptionButtonListener extends e {
	final HorseRunScreen screen;

	OptionButtonListener(HorseRunScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean a(c event, float x, float y, int pointer,
			int button) {
		if (screen.statisticPanel.boxContains(x, y, 3)) {
			screen.statisticPanel.setSequence(1);
		}
		if (screen.statisticPanel.boxContains(x, y, 4)) {
			screen.statisticPanel.setSequence(2);
		}
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public final void b(c event, float x, float y, int pointer,
			int button) {
		if (GameConfig.soundOn)
			PublicAssets.manager
					.a("Sound/btn0.mp3", b.class).a();
		screen.statisticPanel.setSequence(0);
		if (screen.statisticPanel.boxContains(x, y, 3)) {
			Settings.load();
			// With currentIndex at 1500 or more and Config.enabled false, a message with what 1 is
			// posted instead of restarting, after MainActivity gets this screen and payIndex 0.
			// Settings.load above refreshes currentIndex first.
			if (GameConfig.currentIndex >= 1500&&!Config.enabled) {
				System.out.println("激活");
				MainActivity.game=screen;
				MainActivity.payIndex=0;
				final Message msg = new Message();
				msg.what = 1;
				MainActivity.postMessage(msg);
			} else {
				GameApp.queueScreen(new HorseRunScreen(false));
			}
		}
		if (screen.statisticPanel.boxContains(x, y, 4)) {
			screen.paused = true;
			GameApp.queueScreen(new MenuScreen());
		}
		super.b(event, x, y, pointer, button);
	}
}

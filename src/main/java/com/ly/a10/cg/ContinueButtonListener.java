/*
 * Lets the player resume a HorseRunScreen. The first override moves continueButton by subtracting
 * 3 from i(), and the second adds the 3 back. The second override also plays sounds when
 * GameConfig.soundOn is set, then moves the screen to phase 2 and resets its phase timer.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.b;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.c;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

/**
 * 继续按钮监听器。
 */

final class ContinueButtonListener extends e {
	final HorseRunScreen screen;

	ContinueButtonListener(HorseRunScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean a(c event, float x, float y, int pointer,
			int button) {
		// The minus 3 here is undone by the plus 3 in the other override, so changing one without
		// the other leaves the button offset.
		screen.continueButton.b(screen.continueButton.h(),
				screen.continueButton.i() - 3);
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public final void b(c event, float x, float y, int pointer,
			int button) {
		if (GameConfig.soundOn) {
			PublicAssets.manager
					.a("Sound/btn0.mp3", b.class).a();
			// The horse_run sound comes from GameAssets rather than PublicAssets and plays only
			// while actionReady is false.
			if(!screen.actionReady)GameAssets.manager.a("Sound/horse_run.mp3",a.class).a();
		}
		screen.continueButton.b(screen.continueButton.h(),
				screen.continueButton.i() + 3);
		// phase is set to 2 before the phase timer is reset; StartButtonListener sets phase
		// after the reset instead.
		screen.phase = 2;
		HorseRunScreen.resetPhaseTimer(screen);
		super.b(event, x, y, pointer, button);
	}
}

/*
 * Handles the exit button with no state check. A press lowers it by 3. A release asks MainActivity
 * for its exit dialog, plays the click when sound is on and raises the button by 3 again, in every
 * screen state, including with the about panel shown.
 */
package com.ly.a10.cg;

import com.ly.a10.MainActivity;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.GameConfig;

final class ExitListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    ExitListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        menu.exitButton.b(menu.exitButton.h(),
                menu.exitButton.i() - 3.0F);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        MainActivity.requestExitDialog();
        if (GameConfig.soundOn) {
            PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                    .a();
        }

        menu.exitButton.b(menu.exitButton.h(),
                menu.exitButton.i() + 3.0F);
        super.b(event, x, y, pointer, button);
    }
}

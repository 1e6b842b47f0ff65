/*
 * Handles the CG button. It is ignored while the about panel is up, and it acts only while
 * buttonsEnabled is true, which update keeps false during the slide-in. A release stops the menu
 * music, sets paused and queues LoadingScreen(0), the same hand-off update uses for start (1) and
 * help (2).
 */
package com.ly.a10.cg;

import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.app.GameApp;

final class CgListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    CgListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        if (menu.screenState == 4) {
            return false;
        } else {
            if (menu.buttonsEnabled) {
                menu.cgButton.b(menu.cgButton.h(),
                        menu.cgButton.i() - 3.0F);
            }

            return super.a(event, x, y, pointer, button);
        }
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (menu.screenState != 4) {
            if (menu.buttonsEnabled) {
                // Clearing buttonsEnabled first makes any repeated press or release do nothing,
                // since both handlers check it before acting.
                menu.buttonsEnabled = false;
                if (GameConfig.soundOn) {
                    PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                            .a();
                }

                menu.paused = true;
                PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class)
                        .d();
                GameApp.queueScreen(new LoadingScreen(0));
                menu.cgButton.b(menu.cgButton.h(),
                        menu.cgButton.i() + 3.0F);
            }

            super.b(event, x, y, pointer, button);
        }
    }
}

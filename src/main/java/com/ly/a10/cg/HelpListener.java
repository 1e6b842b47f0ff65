/*
 * Handles the help button: a release sets screenState 3, and update then drops the buttons and
 * fades to LoadingScreen(2).
 */
package com.ly.a10.cg;

import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

final class HelpListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    HelpListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        // There is no state check, so help responds even during the slide-in or with the about
        // panel up.
        menu.helpButton.b(menu.helpButton.h(),
                menu.helpButton.i() - 3.0F);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (GameConfig.soundOn) {
            PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                    .a();
        }

        // stateFrames is left as it is, unlike the start and about paths.
        menu.screenState = 3;
        // The 3 added back here cancels the 3 taken off on press, so the fall starts from the
        // resting y.
        menu.helpButton.b(menu.helpButton.h(),
                menu.helpButton.i() + 3.0F);
        super.b(event, x, y, pointer, button);
    }
}

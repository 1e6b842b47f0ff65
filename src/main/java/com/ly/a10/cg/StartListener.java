/*
 * Handles the start button: a release sets screenState 2 and zeroes stateFrames, and update then
 * drops the buttons and fades out.
 */
package com.ly.a10.cg;

import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.GameConfig;

final class StartListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    StartListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        // There is no state check, so a press lowers the button by 3 in any state, and the release
        // always undoes it.
        menu.startButton.b(menu.startButton.h(),
                menu.startButton.i() - 3.0F);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        // Putting the 3 back before the state change means the fall starts from 220, the y that
        // create and resetButtons use.
        menu.startButton.b(menu.startButton.h(),
                menu.startButton.i() + 3.0F);
        // State 2 with stateFrames at 0 starts the fall with a step of 1. The fade to the game
        // follows in update.
        menu.screenState = 2;
        menu.stateFrames = 0;
        if (GameConfig.soundOn) {
            PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                    .a();
        }

        super.b(event, x, y, pointer, button);
    }
}

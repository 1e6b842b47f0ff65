/*
 * Closes the about panel. A press inside its box shows sequence 1. A release inside it restores
 * sequence 0, hides the panel, puts it back at y 640 and returns the menu to state 0 so the
 * buttons slide in again.
 */
package com.ly.a10.cg;

import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

final class AboutSpriteListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    AboutSpriteListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        // Sequence 1 on press and 0 on release, each only for points inside the panel.
        if (menu.aboutSprite.boxContains(x, y, 0)) {
            menu.aboutSprite.setSequence(1);
        }

        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (menu.aboutSprite.boxContains(x, y, 0)) {
            menu.aboutSprite.setSequence(0);
            menu.aboutSprite.a(false);
            menu.aboutSprite.setY(640.0F);
            menu.aboutSprite.b(menu.aboutSprite.h(),
                    menu.aboutSprite.i());
            // resetButtons also zeroes stateFrames, which the state 0 slide-in needs so that it
            // starts again from the buttons' far-off positions.
            menu.resetButtons();
            menu.screenState = 0;
            if (GameConfig.soundOn) {
                PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                        .a();
            }
        }

        super.b(event, x, y, pointer, button);
    }
}

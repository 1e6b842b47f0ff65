package com.ly.a10.cg;

import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

/**
 * Opens the about panel.
 */
final class AboutListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    AboutListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        // Returns false while the panel is already shown, so a second tap cannot restart its drop.
        if (menu.screenState == 4) {
            return false;
        } else {
            menu.aboutButton.b(menu.aboutButton.h(),
                    menu.aboutButton.i() - 3.0F);
            // The panel jumps to y 840 on press. Once state 4 starts, update drops it from there.
            menu.aboutSprite
                    .b(menu.aboutSprite.h(), 840.0F);
            return super.a(event, x, y, pointer, button);
        }
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (menu.screenState != 4) {
            if (GameConfig.soundOn) {
                PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                        .a();
            }

            menu.aboutButton.b(menu.aboutButton.h(),
                    menu.aboutButton.i() + 3.0F);
            // State 4 with stateFrames at 0 starts the buttons' fall and makes the about, more and
            // CG buttons ignore taps.
            menu.screenState = 4;
            menu.stateFrames = 0;
            menu.aboutSprite.a(true);
            super.b(event, x, y, pointer, button);
        }
    }
}

/*
 * Toggles sound from the music button while buttonsEnabled is true. A release swaps the icon,
 * flips GameConfig.soundOn, stores it with Settings.save and calls hide, which sets the menu music
 * volume to match. A press lowers the button by 3 and the release raises it again, both only while
 * enabled.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.graphics.g2d.v;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;

final class MusicToggleListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    MusicToggleListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        if (menu.buttonsEnabled) {
            menu.musicButton.b(menu.musicButton.h(),
                    menu.musicButton.i() - 3.0F);
        }

        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (menu.buttonsEnabled) {
            menu.musicButton.b(menu.musicButton.h(),
                    menu.musicButton.i() + 3.0F);
            if (GameConfig.soundOn) {
                // Sound is still on at this point, so the click plays when turning sound off and
                // not when turning it on.
                if (GameConfig.soundOn) {
                    PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class)
                            .a();
                }

                menu.musicButton.a(PublicAssets.manager.a("res/Public/public pack", v.class)
                        .a("musicoff"));
                GameConfig.soundOn = false;
                // Saving before hide keeps the stored setting in step with the volume; loadAssets
                // reads it back through Settings.load to pick the icon.
                Settings.save();
                menu.hide();
            } else {
                menu.musicButton.a(PublicAssets.manager.a("res/Public/public pack", v.class)
                        .a("musicon"));
                GameConfig.soundOn = true;
                Settings.save();
                menu.hide();
            }
        }

        super.b(event, x, y, pointer, button);
    }
}

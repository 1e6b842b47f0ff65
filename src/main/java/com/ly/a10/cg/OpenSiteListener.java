/*
 * Handles the more button. Outside state 4, a press lowers it by 3, and a release raises it again
 * and starts an ACTION_VIEW intent for a fixed web address through the MainActivity instance.
 */
package com.ly.a10.cg;

import android.content.Intent;
import android.net.Uri;

import com.ly.a10.MainActivity;

final class OpenSiteListener extends com.badlogic.gdx.e.a.b.e {
    final MenuScreen menu;

    OpenSiteListener(MenuScreen menuScreen) {
        super();
        this.menu = menuScreen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                           int button) {
        // In state 4 the press is refused, as with the about and CG buttons, so the tap does
        // nothing here.
        if (menu.screenState == 4) {
            return false;
        } else {
            menu.moreButton.b(menu.moreButton.h(),
                    menu.moreButton.i() - 3.0F);
            return super.a(event, x, y, pointer, button);
        }
    }

    @Override
    public final void b(com.badlogic.gdx.e.a.c event, float x, float y, int pointer,
                        int button) {
        if (menu.screenState != 4) {
            menu.moreButton.b(menu.moreButton.h(),
                    menu.moreButton.i() + 3.0F);
            Uri uri = Uri.parse("http://studio.example");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            MainActivity.getInstance().startActivity(it);
            super.b(event, x, y, pointer, button);
        }
    }
}

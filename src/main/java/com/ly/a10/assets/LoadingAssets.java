/*
 * Creates a manager, registers the single loading image and busy-waits until manager.a() returns
 * true, so load blocks. dispose calls d, then c, and clears manager.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.p;

public final class LoadingAssets {
    public static f manager = null;

    public static void load() {
        manager = new f();
        manager.b("res/Loading/loading.png", p.class);
        while (!manager.a()) {

        }
    }

    public static void dispose() {
        manager.d();
        manager.c();
        manager = null;
    }

}

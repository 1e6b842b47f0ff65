/*
 * Registers two logo images on a new manager and spins until manager.a() returns true before load
 * returns. dispose calls d, then c, and nulls the field, so a later load starts from a fresh
 * manager.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.p;

public final class LogoAssets {
    public static f manager = null;

    public static void load() {
        manager = new f();
        manager.b("res/Logo/Logo0.png", p.class);
        manager.b("res/Logo/Logo1.png", p.class);
        while (!manager.a()) {

        }
    }

    public static void dispose() {

        manager.d();
        manager.c();
        manager = null;
    }
}

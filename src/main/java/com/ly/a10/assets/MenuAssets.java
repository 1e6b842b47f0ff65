/*
 * load blocks until manager.a() returns true after registering the menu music and "res/CG/c0
 * pack". This manager is its own object, separate from the one CgAssets uses for the same pack.
 * dispose calls d, then c, and nulls the field.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.v;

public final class MenuAssets {
    public static f manager = null;

    public static void load() {
        manager = new f();
        manager.b("Music/Menu.mp3", com.badlogic.gdx.b.a.class);
        manager.b("res/CG/c0 pack", v.class);
        while (!manager.a()) {
        }
    }

    public static void dispose() {
        manager.d();
        manager.c();
        manager = null;

    }
}

/*
 * Registers the about, help, menu, button sound and music files on a new static manager without
 * waiting, so callers poll isLoaded until it returns true. Some paths, such as "res/Sa/black.png"
 * and "Font/score.fnt", are also registered by GameAssets, but on a separate manager object. Each
 * load call replaces any earlier manager.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;

public final class PublicAssets {
    public static f manager = null;


    public static void load() {
        manager = new f();
        //about
        manager.b("res/About/about.png", p.class);
        manager.b("res/About/about pack", v.class);
        manager.b("Anim/sign pack", v.class);

        manager.b("res/Sa/black.png", p.class);
        manager.b("res/Sa/White.png", p.class);

        //help
        manager.b("res/Public/public.png", p.class);
        manager.b("res/Public/public pack", v.class);
        manager.b("Font/score.fnt", a_2.class);
        manager.b("res/Public/help pack", v.class);
        manager.b("res/Public/menu pack", v.class);
        manager.b("res/Public/public1 pack", v.class);


        manager.b("Sound/btn0.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/btn1.mp3", com.badlogic.gdx.b.b.class);

        manager.b("Music/cg.mp3", com.badlogic.gdx.b.a.class);
        manager.b("Music/Menu.mp3", com.badlogic.gdx.b.a.class);


    }

    /**
     * Throws NullPointerException if load has not run yet, because manager starts as null.
     */
    public static boolean isLoaded() {
        return manager.a();
    }
}

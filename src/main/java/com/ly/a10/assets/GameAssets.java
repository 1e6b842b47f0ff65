/*
 * Registers every image, pack, font and sound path the game screen uses with one new static
 * manager, each path paired with a type class. Unlike LoadingAssets and LogoAssets, load returns
 * without waiting, so callers poll isLoaded until it returns true before reading from manager.
 * ParallaxLayer, ScrollLayer and GameScene read "res/BG/bg pack", "res/Sa/bgcolor pack" and
 * "res/Sa/yellow.png" from this manager. dispose calls d, then c, then nulls the field.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;

public final class GameAssets {
    public static f manager = null;

    /**
     * Replaces any earlier manager without calling dispose on it, so paths go only to the new
     * instance.
     */
    public static void load() {
        manager = new f();
        manager.b("Actor/bg1.png", p.class);
        manager.b("Anim/speed.png", p.class);//速度
        manager.b("Actor/house.png", p.class);
        manager.b("res/Sa/bgcolor.png", p.class);//背景
        manager.b("res/Sa/bgcolor pack", v.class);//背景
        manager.b("Font/score.png", p.class);
        manager.b("Font/score.fnt", a_2.class);
        manager.b("Anim/props.png", p.class);
        manager.b("res/BG/bg pack", v.class);
        manager.b("res/BG/bg1.png", p.class);
        manager.b("res/BG/bg2.png", p.class);
        manager.b("Actor/hero.png", p.class);
        manager.b("Actor/dun.png", p.class);//盾牌
        manager.b("Actor/hinder.png", p.class);//障碍物
        manager.b("Actor/sowar.png", p.class);
        manager.b("Actor/props.png", p.class);//道具
        manager.b("Actor/horse.png", p.class);
        manager.b("Actor/Arrow.png", p.class);//箭
        manager.b("Actor/hinder.png", p.class);//障碍物2
        manager.b("res/Sa/White.png", p.class);
        manager.b("res/Sa/blood.png", p.class);
        manager.b("Music/Successful.mp3", com.badlogic.gdx.b.a.class);//成功
        manager.b("Music/BG0.mp3", com.badlogic.gdx.b.a.class);
        manager.b("res/Sa/black.png", p.class);
        manager.b("res/Sa/yellow.png", p.class);
        manager.b("Sound/enemy0_appr.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/enemy0_died.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/enemy1_appr.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/enemy1_died.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_appr.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_attack.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_down.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_jump.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_fail.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_sucess.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/horse_bellow.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/stone_appr.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/tree_appr.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class);
        manager.b("Sound/horse_jump.mp3", com.badlogic.gdx.b.b.class);
        manager.b("Sound/hero_crash.mp3", com.badlogic.gdx.b.b.class);
    }

    /**
     * Throws NullPointerException if called before load or after dispose, since manager is null
     * then.
     */
    public static boolean isLoaded() {
        return manager.a();
    }

    /**
     * Calls d, then c, then clears the field. A second call without load in between throws
     * NullPointerException.
     */
    public static void dispose() {
        manager.d();
        manager.c();
        manager = null;
    }
}

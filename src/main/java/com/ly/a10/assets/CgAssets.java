/*
 * Loads and unloads one of nine numbered packs, "res/CG/c0 pack" to "res/CG/c8 pack", through a
 * single static manager. init must run first because loadScene, unloadScene, isLoaded and dispose
 * all dereference manager. dispose sets manager back to null, so init is needed again before
 * reuse. loadScene blocks the calling thread until manager.a() returns true, while isLoaded lets a
 * caller poll instead.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.v;

/**
 * 介绍用图片
 */
public final class CgAssets {

    public static f manager = null;

    public static void init() {//初始化管理器
        manager = new f();
    }

    /**
     * The index picks the pack by its digit, so 3 gives "res/CG/c3 pack". An index outside 0 to 8
     * registers nothing but still waits in the loop below.
     */
    public static void loadScene(int index) {
        switch (index) {
            case 0:
                manager.b("res/CG/c0 pack", v.class);
                break;
            case 1:
                manager.b("res/CG/c1 pack", v.class);
                break;
            case 2:
                manager.b("res/CG/c2 pack", v.class);
                break;
            case 3:
                manager.b("res/CG/c3 pack", v.class);
                break;
            case 4:
                manager.b("res/CG/c4 pack", v.class);
                break;
            case 5:
                manager.b("res/CG/c5 pack", v.class);
                break;
            case 6:
                manager.b("res/CG/c6 pack", v.class);
                break;
            case 7:
                manager.b("res/CG/c7 pack", v.class);
                break;
            case 8:
                manager.b("res/CG/c8 pack", v.class);
                break;
        }
        // This busy-waits with no sleep, so the method returns only after manager.a() reports
        // true.
        while (!manager.a()) {
        }
    }

    /**
     * Uses the same index-to-path mapping as loadScene; any other index does nothing.
     */
    public static void unloadScene(int index) {//卸载图片
        switch (index) {
            case 0:
                manager.a("res/CG/c0 pack");
                break;
            case 1:
                manager.a("res/CG/c1 pack");
                break;
            case 2:
                manager.a("res/CG/c2 pack");
                break;
            case 3:
                manager.a("res/CG/c3 pack");
                break;
            case 4:
                manager.a("res/CG/c4 pack");
                break;
            case 5:
                manager.a("res/CG/c5 pack");
                break;
            case 6:
                manager.a("res/CG/c6 pack");
                break;
            case 7:
                manager.a("res/CG/c7 pack");
                break;
            case 8:
                manager.a("res/CG/c8 pack");
                break;
        }
    }

    public static boolean isLoaded() {
        return manager.a();
    }

    public static void dispose() {
        //释放加载的资源
        manager.d();
        manager.c();
        manager = null;
    }
}

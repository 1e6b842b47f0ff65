/*
 * Persists game settings through a prefs object obtained once, at class initialization, from g.a.a
 * with the name "com.ly.a10.setting.xml". save writes GameConfig and Config fields under fixed
 * keys between prefs.a() and prefs.b(), and load reads the same keys back. A renamed key must
 * therefore change in both methods.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.q;
import com.ly.a10.config.Config;

public final class Settings {
    private static q prefs = g.a.a
            ("com.ly.a10.setting.xml");

    /**
     * 保存游戏设置
     */
    public static void save() {
        prefs.a();
        // Written as true on every save, so after any save, load reads all the other keys.
        prefs.a("HasSavedData", true);//是否保存了数据
        prefs.a("HighSocre", GameConfig.currentIndex);
        //最高纪录
        prefs.a("PlayMusic", GameConfig.soundOn);
        //音乐开关
        prefs.a("TD", Config.enabled);

        prefs.a("TD", Config.enabled);

        prefs.a("FirstPlay", GameConfig.tutorialPlayed);

        prefs.b();
    }

    /**
     * "HasSavedData" decides whether anything else is read; tutorialPlayed holds that flag briefly,
     * then takes "FirstPlay".
     */
    public static void load() {
        GameConfig.tutorialPlayed = prefs.a("HasSavedData");
        if (GameConfig.tutorialPlayed) {
            GameConfig.soundOn = prefs.a("PlayMusic");
            GameConfig.currentIndex = prefs.b("HighSocre");
            Config.enabled = prefs.a("TD");
            GameConfig.tutorialPlayed = prefs.a("FirstPlay");
        }
    }
}

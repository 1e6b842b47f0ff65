package com.ly.a10;

import android.content.SharedPreferences;

import com.ly.a10.cg.LoadingScreen;
import com.ly.a10.cg.MenuScreen;
import com.ly.a10.config.Config;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Test
    public void aBestOf1500NeedsThePurchaseBeforeTheNextRun() {
        Host host = new Host();
        // Reaching 1500 m by play takes about 3000 frames without a miss, so the best is saved as an
        // earlier session would have left it. The menu reloads the settings just before its gate,
        // so writing them after the launch counts.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ly.a10.setting.xml", 0);
        prefs.edit().putBoolean("HasSavedData", true).putBoolean("PlayMusic", true)
                .putBoolean("FirstPlay", true).putInt("HighSocre", 1500).commit();
        host.menu();

        startAndWaitForTheAnswer(host);
        assertEquals("很遗憾购买失败！！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen() instanceof MenuScreen);
        assertFalse(Config.enabled);
        assertFalse(prefs.getBoolean("TD", false));

        Purchase.getInstance().payNextOrder();
        startAndWaitForTheAnswer(host);
        assertEquals("恭喜您购买成功！！", ShadowToast.getTextOfLatestToast());
        assertTrue(Config.enabled);
        assertTrue(prefs.getBoolean("TD", false));

        host.tap(580, 255);
        assertTrue(host.until(LoadingScreen.class, 40) instanceof LoadingScreen);
    }

    /** Presses start, waits for the order's toast, then for the buttons to slide back in. */
    private static void startAndWaitForTheAnswer(Host host) {
        int toasts = ShadowToast.shownToastCount();
        host.tap(580, 255);
        for (int i = 0; i < 45 && ShadowToast.shownToastCount() == toasts; i++) {
            host.frames(1);
        }
        host.frames(30);
    }
}

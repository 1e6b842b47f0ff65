/*
 * Checks each menu button by tapping it in 800x480 game space, after Host.menu has skipped the CG
 * and waited out the buttons' slide-in. Help starts a tutorial run, about shows a panel that a tap
 * dismisses, and music toggles the icon, the volume and the saved choice. The CG button replays
 * the CG, more starts a view intent, and exit and back both ask before quitting. Saved settings
 * reload through Settings.load. Private state is read through Host.field, and the settings file
 * through SharedPreferences.
 */
package com.ly.a10;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.v;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.cg.CgScreen;
import com.ly.a10.cg.HorseRunScreen;
import com.ly.a10.cg.LoadingScreen;
import com.ly.a10.cg.MenuScreen;
import com.ly.a10.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Launches, skips the CG and waits out the buttons' slide-in. */
    private static Host menu() {
        Host host = new Host().menu();
        assertTrue(host.screen() instanceof MenuScreen);
        return host;
    }

    /**
     * Uses the same file name Host.fresh hands to Settings, so these reads see what the game
     * wrote. Mode 0 is Android's private mode.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.ly.a10.setting.xml", 0);
    }

    /** Asks to exit twice: "no" keeps the game on the menu, "yes" ends it. */
    private static void noKeepsPlayingAndYesEndsTheGame(Host host, Runnable ask) {
        // The runnable runs twice, so it has to work from the menu each time. After the first
        // answer, no, the game must still be on the menu for the second ask.
        ask.run();
        assertExitDialog();
        host.answer(false);
        host.frames(1);
        assertFalse(host.activity.isFinishing());
        assertTrue(host.screen() instanceof MenuScreen);
        ask.run();
        assertExitDialog();
        host.answer(true);
        assertTrue(host.activity.isFinishing());
        // Yes both finishes the activity and kills this process, as ShadowProcess records it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void assertExitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is recognised only by its title text.
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void helpOpensTheTutorial() {
        Host host = menu();
        // Two loading steps follow the tap, and the run's private tutorial flag must be set.
        host.tap(620, 85);
        assertTrue(host.until(LoadingScreen.class, 25) instanceof LoadingScreen);
        assertTrue(host.until(HorseRunScreen.class, 30) instanceof HorseRunScreen);
        assertTrue(Host.<Boolean>field(host.screen(), "tutorial"));
    }

    @Test
    public void aboutShowsThePanelAndATapOnItBringsTheButtonsBack() {
        Host host = menu();
        MenuScreen menu = (MenuScreen) host.screen();
        b_2 panel = Host.field(menu, "aboutSprite");
        b_2 start = Host.field(menu, "startButton");
        // After this tap and ten frames, the panel is visible with i() at 40. A tap inside it then
        // hides it at once and sets i() to 640. Thirty frames later, the start button's h() and
        // i() are back at 500 and 220.
        host.tap(540, 85);
        host.frames(10);
        assertTrue(Host.<Boolean>field(panel, "visible"));
        assertEquals(40f, panel.i(), 0f);
        host.tap(400, 200);
        assertFalse(Host.<Boolean>field(panel, "visible"));
        assertEquals(640f, panel.i(), 0f);
        host.frames(30);
        assertEquals(500f, start.h(), 0f);
        assertEquals(220f, start.i(), 0f);
    }

    @Test
    public void musicButtonTogglesTheIconAndVolumeAndSavesTheChoice() {
        Host host = menu();
        Object button = Host.field(host.screen(), "musicButton");
        v atlas = (v) PublicAssets.manager.a("res/Public/public pack", v.class);
        Object music = PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class);
        // Each tap here flips the music: the button's region switches between the atlas's musicoff
        // and musicon, the volume between 0 and 1, and PlayMusic is written at once. Each
        // getBoolean default is the opposite of the expected value, so a missing key fails the
        // check.
        host.tap(700, 85);
        assertSame(atlas.a("musicoff"), Host.field(button, "region"));
        assertEquals(0f, Host.<Float>field(music, "volume"), 0f);
        assertTrue(prefs().getBoolean("HasSavedData", false));
        assertFalse(prefs().getBoolean("PlayMusic", true));
        host.tap(700, 85);
        assertSame(atlas.a("musicon"), Host.field(button, "region"));
        assertEquals(1f, Host.<Float>field(music, "volume"), 0f);
        assertTrue(prefs().getBoolean("PlayMusic", false));
    }

    @Test
    public void cgButtonReplaysTheCg() {
        Host host = menu();
        host.tap(70, 165);
        // The CG button must reach the loading screen within three frames, before the CG follows.
        assertTrue(host.until(LoadingScreen.class, 3) instanceof LoadingScreen);
        assertTrue(host.until(CgScreen.class, 40) instanceof CgScreen);
    }

    @Test
    public void moreOpensTheStudioSite() {
        Host host = menu();
        host.tap(70, 75);
        // getNextStartedActivity takes the intent off the queue that Host.report only peeked at.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://studio.example", intent.getDataString());
    }

    @Test
    public void exitAsksFirstThenNoKeepsPlayingAndYesEndsTheGame() {
        Host host = menu();
        noKeepsPlayingAndYesEndsTheGame(host, () -> {
            // One frame follows the exit tap before the dialog is checked; the back path idles the
            // looper inside Host.key instead.
            host.tap(600, 155);
            host.frames(1);
        });
    }

    @Test
    public void backAsksFirstThenNoKeepsPlayingAndYesEndsTheGame() {
        Host host = menu();
        // Key code 4 is Android's KEYCODE_BACK.
        noKeepsPlayingAndYesEndsTheGame(host, () -> host.key(4));
    }

    @Test
    public void savedSettingsComeBackOnTheNextLoad() {
        Host host = menu();
        // A best of 1234 m and a purchase have no short input path (a long run, the billing SDK):
        // they are put in memory where the run and onBillingFinish put them, before the next save.
        GameConfig.currentIndex = 1234;
        Config.enabled = true;
        // Music off, then start. By the time the run screen appears, all five keys are in the
        // file, with the best stored under HighSocre as spelled.
        host.tap(700, 85);
        host.tap(580, 255);
        host.until(HorseRunScreen.class, 60);
        assertTrue(prefs().getBoolean("HasSavedData", false));
        assertEquals(1234, prefs().getInt("HighSocre", 0));
        assertFalse(prefs().getBoolean("PlayMusic", true));
        assertTrue(prefs().getBoolean("TD", false));
        assertTrue(prefs().getBoolean("FirstPlay", false));
        // The in-memory values go back to a new process's defaults, so Settings.load alone must
        // restore the best of 1234, sound off, tutorial played and the purchase flag.
        GameConfig.currentIndex = 0;
        GameConfig.soundOn = true;
        GameConfig.tutorialPlayed = false;
        Config.enabled = false;
        Settings.load();
        assertEquals(1234, GameConfig.currentIndex);
        assertFalse(GameConfig.soundOn);
        assertTrue(GameConfig.tutorialPlayed);
        assertTrue(Config.enabled);
    }
}

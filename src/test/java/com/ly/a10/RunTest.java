/*
 * Drives the game under Robolectric through a Host to check several flows: the tutorial that only
 * the first start gets, a run that dies without input, its result panel, and the pause menu
 * reached by the pause button or by an Android pause. Each test starts a run from the menu with
 * start. It then moves on frame by frame, waiting on the run's screenState and phase fields and
 * tapping the fixed game-space points declared at the top. The run tests begin from laterPlayer's
 * preferences, so they skip the tutorial, and every check reads screen fields or saved preferences
 * rather than anything drawn.
 */
package com.ly.a10;

import android.content.SharedPreferences;

import com.badlogic.gdx.e.a.b_2;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.SpawnSelector;
import com.ly.a10.cg.HorseRunScreen;
import com.ly.a10.cg.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
    /**
     * Inside the buttons, in game space: pause at (700,410); the pause menu's continue, restart
     * and home at x 320, 400, 480, y 230 (80x50 each); the result panel's boxes, settled at y 100.
     */
    private static final float[] PAUSE = {740, 435}, CONTINUE = {360, 255}, RESTART = {440, 255},
            HOME = {520, 255}, PANEL_RESTART = {290, 135}, PANEL_HOME = {510, 135};

    @Test
    public void firstStartRunsTheTutorialAndSavesFirstPlayALaterStartANormalRun() {
        Host host = new Host();
        HorseRunScreen tutorial = start(host);
        assertTrue(Host.<Boolean>field(tutorial, "tutorial"));
        // FirstPlay is already true as soon as the tutorial screen is current, so the flag is
        // saved when the tutorial starts, not when it ends.
        assertTrue(prefs().getBoolean("FirstPlay", false));
        waitFor(host, 60, () -> tutorial.screenState == 9);
        tap(host, PAUSE);
        // Phase 1 is where the pause menu stands at rest (the pause tests confirm this with
        // assertMenuAtRest), so HOME is tapped only once its button is in place.
        waitFor(host, 30, () -> Host.<Integer>field(tutorial, "phase") == 1);
        tap(host, HOME);
        assertTrue(host.until(MenuScreen.class, 3) instanceof MenuScreen);
        // The screen is now the menu, so start takes its 32-frame branch, and the new screen must
        // be a different object with tutorial off.
        HorseRunScreen run = start(host);
        assertNotSame(tutorial, run);
        assertFalse(Host.<Boolean>field(run, "tutorial"));
    }

    @Test
    public void aRunWithoutInputLosesItsLivesDiesAndItsDistanceIsTheBestShownOnTheMenu() {
        Host host = laterPlayer();
        HorseRunScreen run = start(host);
        // Each icon count is recorded once, when it changes, so with no input at all the lives
        // must fall one by one from five to none.
        assertEquals(Arrays.asList(5, 4, 3, 2, 1, 0), livesUntilTheResults(host, run));
        assertEquals(0, Host.<SpawnSelector>field(run, "spawner").getLives());
        b_2 panel = Host.field(run, "statisticPanel");
        assertTrue(shown(panel));
        // The panel has settled at y 100, which puts the PANEL_ boxes at y 135 inside it.
        assertEquals(100, panel.i(), 0);
        assertFalse(shown(Host.field(run, "pauseButton")));
        waitFor(host, 200, () -> run.screenState == 7);
        // An Android pause and resume while the results are up must leave screenState at 7 and not
        // bring up the pause menu.
        host.controller.pause();
        host.controller.resume();
        assertEquals(7, run.screenState);
        int distance = Host.field(run, "distance");
        assertTrue(distance > 0);
        // The result label shows the distance as plain digits, and the same number is the saved
        // best that the menu's label shows after its fixed prefix.
        assertEquals("" + distance, Host.field(Host.field(run, "resultScoreLabel"), "text"));
        assertEquals(distance, prefs().getInt("HighSocre", -1));
        tap(host, PANEL_HOME);
        MenuScreen menu = (MenuScreen) host.until(MenuScreen.class, 3);
        assertEquals("最高记录 ：" + distance, Host.field(Host.field(menu, "highScoreLabel"), "text"));
    }

    @Test
    public void theResultPanelsRestartStartsANewRun() {
        Host host = laterPlayer();
        HorseRunScreen run = start(host);
        livesUntilTheResults(host, run);
        tap(host, PANEL_RESTART);
        host.frames(2);
        assertTrue(host.screen() instanceof HorseRunScreen);
        assertNotSame(run, host.screen());
        assertFalse(Host.<Boolean>field(host.screen(), "tutorial"));
    }

    @Test
    public void thePauseButtonsMenuSlidesInAndContinuesRestartsOrGoesHome() {
        Host host = laterPlayer();
        HorseRunScreen run = start(host);
        waitFor(host, 60, () -> run.screenState == 2);
        tap(host, PAUSE);
        assertEquals(3, run.screenState);
        // Five frames after the tap the panel is still above its resting y of 200, so it slides in
        // rather than appearing in place.
        host.frames(5);
        assertTrue(Host.<b_2>field(run, "panelBound").i() > 200);
        waitFor(host, 30, () -> Host.<Integer>field(run, "phase") == 1);
        assertMenuAtRest(run, true);
        // The distance must not grow while the menu is up, and after CONTINUE it must grow again
        // within three frames.
        int distance = Host.field(run, "distance");
        host.frames(3);
        assertEquals(distance, (int) Host.field(run, "distance"));
        tap(host, CONTINUE);
        waitFor(host, 30, () -> run.screenState == 2);
        assertMenuAtRest(run, false);
        host.frames(3);
        assertTrue(Host.<Integer>field(run, "distance") > distance);

        // The second round checks that RESTART gives a new screen with the tutorial off, and the
        // third that HOME from that screen returns to the menu.
        tap(host, PAUSE);
        waitFor(host, 30, () -> Host.<Integer>field(run, "phase") == 1);
        tap(host, RESTART);
        waitFor(host, 30, () -> host.screen() != run);
        HorseRunScreen second = (HorseRunScreen) host.screen();
        assertFalse(Host.<Boolean>field(second, "tutorial"));

        waitFor(host, 60, () -> second.screenState == 2);
        tap(host, PAUSE);
        waitFor(host, 30, () -> Host.<Integer>field(second, "phase") == 1);
        tap(host, HOME);
        assertTrue(host.until(MenuScreen.class, 3) instanceof MenuScreen);
    }

    @Test
    public void androidPauseShowsThePauseMenuAtOnceAndStopsFramesUntilResume() {
        Host host = laterPlayer();
        HorseRunScreen run = start(host);
        waitFor(host, 60, () -> run.screenState == 2);
        // Unlike the pause button, the Android pause sets screenState 3 and phase 1 at once, with
        // no frames run, and the menu is already at rest.
        host.controller.pause();
        assertEquals(3, run.screenState);
        assertEquals(1, (int) Host.field(run, "phase"));
        assertMenuAtRest(run, true);
        // Because frameEndMillis stays the same over five frames, no frame was rendered while the
        // app was paused.
        long lastFrame = Host.field(GameApp.instance, "frameEndMillis");
        host.frames(5);
        assertEquals(lastFrame, (long) Host.field(GameApp.instance, "frameEndMillis"));

        host.controller.resume();
        host.frames(5);
        // After resume, frames run again, but the screen stays paused with the menu at rest until
        // CONTINUE is tapped.
        assertNotEquals(lastFrame, (long) Host.field(GameApp.instance, "frameEndMillis"));
        assertEquals(3, run.screenState);
        assertMenuAtRest(run, true);
        tap(host, CONTINUE);
        waitFor(host, 30, () -> run.screenState == 2);
    }

    /** Skips the CG, taps start once it has slid in, and runs until the run's screen is current. */
    static HorseRunScreen start(Host host) {
        // A menu that is already current only needs 32 frames before the tap at (580, 255); any
        // other screen goes through host.menu() first.
        if (host.screen() instanceof MenuScreen) {
            host.frames(32);
        } else {
            host.menu();
        }
        host.tap(580, 255);
        return (HorseRunScreen) host.until(HorseRunScreen.class, 60);
    }

    static void waitFor(Host host, int max, BooleanSupplier done) {
        // The condition is checked before each frame, so one that is already true costs no frame,
        // and at most max frames run before the final assert fails with that count.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            host.frames(1);
        }
        assertTrue("not within " + max + " frames", done.getAsBoolean());
    }

    static void tap(Host host, float[] at) {
        host.tap(at[0], at[1]);
    }

    /**
     * A player who has had the tutorial, as the saved preferences hold it: the start that saves
     * them has its own test above, and playing it through first would add about 150 frames to
     * every run test.
     */
    private static Host laterPlayer() {
        // commit() writes synchronously, and this runs before new Host() is called.
        prefs().edit().putBoolean("HasSavedData", true).putBoolean("FirstPlay", true)
                .putBoolean("PlayMusic", true).commit();
        return new Host();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the tests read and write the game's settings through this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.ly.a10.setting.xml", 0);
    }

    /** The life icons drawn, each count once, from the run's start until its result panel is in. */
    private static List<Integer> livesUntilTheResults(Host host, HorseRunScreen run) {
        waitFor(host, 60, () -> run.screenState == 2);
        List<Integer> lives = new ArrayList<>();
        // The 1500-frame cap bounds the loop, which ends as soon as screenState reaches 6, and the
        // assertion below then requires that state.
        for (int i = 0; i < 1500 && run.screenState < 6; i++) {
            host.frames(1);
            int icons = Host.field(run, "lifeCount");
            if (lives.isEmpty() || lives.get(lives.size() - 1) != icons) {
                lives.add(icons);
            }
        }
        assertEquals(6, run.screenState);
        return lives;
    }

    private static void assertMenuAtRest(HorseRunScreen run, boolean shown) {
        b_2 panel = Host.field(run, "panelBound");
        // At rest the panel sits at y 200 and each of the three buttons at y 230 whether shown or
        // hidden; only visibility follows the shown argument.
        assertEquals(200, panel.i(), 0);
        assertEquals(shown, shown(panel));
        for (String button : new String[] {"continueButton", "restartButton", "homeButton"}) {
            b_2 actor = Host.field(run, button);
            assertEquals(230, actor.i(), 0);
            assertEquals(button, shown, shown(actor));
        }
    }

    private static boolean shown(b_2 actor) {
        return Host.<Boolean>field(actor, "visible");
    }
}

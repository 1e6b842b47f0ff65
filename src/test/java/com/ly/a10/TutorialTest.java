/*
 * Plays the first-start tutorial step by step. For each of six steps it waits until the screen is
 * ready for input, checks the step number, the spawned event id and the dodge and kill counts, and
 * then makes the one fling or tap that step needs. After the last move it follows the hero through
 * states 9 and 10 and the switch to a normal run.
 */
package com.ly.a10;

import com.ly.a10.actor.Hero;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.cg.HorseRunScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void eachStepWaitsForItsMoveThenTheCountdownStartsANormalRun() {
        Host host = new Host();
        HorseRunScreen tutorial = RunTest.start(host);
        // The dodge count rises over the flings of steps 0 to 2 and the kill count over steps 3
        // and 4, as each following step's expected counts show.
        step(host, tutorial, 0, 200, 0, 0, () -> host.fling(0, 1000));
        step(host, tutorial, 1, 203, 1, 0, () -> host.fling(0, -1000));
        step(host, tutorial, 2, 214, 2, 0, () -> host.fling(-1000, 0));
        step(host, tutorial, 3, 100, 3, 0, () -> host.tap(400, 240));
        step(host, tutorial, 4, 101, 3, 1, () -> host.fling(0, 1000));
        step(host, tutorial, 5, 103, 3, 2, () -> host.tap(400, 240));
        int combo = ComboCounter.INSTANCE.getCombo();

        RunTest.waitFor(host, 160, () -> Host.<Boolean>field(tutorial, "actionReady"));
        // Step 6 has no move of its own: the hero is in state 9 and the test only waits.
        assertEquals(6, (int) Host.field(tutorial, "tutorialStep"));
        Hero hero = Host.field(tutorial, "hero");
        assertEquals(9, hero.getState());
        // The pickup's one speed-up ends by giving back the combo it started from.
        RunTest.waitFor(host, 30, () -> hero.getState() == 10);
        assertEquals(combo, ComboCounter.INSTANCE.getCombo());
        // Up to 90 more frames are allowed for the countdown, after which tutorialStep is 7 and a
        // different HorseRunScreen with tutorial off is current.
        RunTest.waitFor(host, 90, () -> host.screen() != tutorial);
        assertEquals(7, (int) Host.field(tutorial, "tutorialStep"));
        assertTrue(host.screen() instanceof HorseRunScreen);
        assertNotSame(tutorial, host.screen());
        assertFalse(Host.<Boolean>field(host.screen(), "tutorial"));
    }

    /**
     * Waits until step n has spawned its event and stands waiting, checks the moves cleared so
     * far, then makes the step's move.
     */
    private static void step(Host host, HorseRunScreen tutorial, int n, int event, int dodged,
            int killed, Runnable move) {
        RunTest.waitFor(host, 160, () -> Host.<Boolean>field(tutorial, "actionReady"));
        // Three extra frames after actionReady show the step holds there and does not move on by
        // itself.
        host.frames(3);
        assertEquals(n, (int) Host.field(tutorial, "tutorialStep"));
        assertEquals(event, (int) Host.field(tutorial, "lastEventId"));
        assertEquals(dodged, (int) Host.field(tutorial, "dodgeCount"));
        assertEquals(killed, (int) Host.field(tutorial, "killCount"));
        move.run();
        // No frame runs between the move and this check, so the gesture must advance tutorialStep
        // within the input call itself.
        assertEquals(n + 1, (int) Host.field(tutorial, "tutorialStep"));
    }
}

package com.ly.a10;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.actor.Hero;
import com.ly.a10.actor.Obstacle;
import com.ly.a10.assets.LevelData;
import com.ly.a10.assets.LifeCounter;
import com.ly.a10.assets.SpawnSelector;
import com.ly.a10.cg.HorseRunScreen;
import com.ly.a10.cg.LoadingScreen;
import com.ly.sprite.anim.AnimatedSprite;
import com.ly.sprite.anim.RegionSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntUnaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /** PurchaseTest takes a best of 1500 to the gate; one metre less still runs. */
    @Test
    public void aBestOf1499StillStartsARun() {
        Host host = new Host();
        saveSettings(1499);
        host.menu().tap(580, 255);
        assertTrue(host.until(LoadingScreen.class, 40) instanceof LoadingScreen);
    }

    @Test
    public void spawnPicksReachTheLastEntryOfEachRowAndNeverRepeatThePreviousId() {
        SpawnSelector spawner = new SpawnSelector();
        IntUnaryOperator[] picks = {spawner::pickFromSetA, spawner::nextDangerEvent, spawner::pickFromSetC};
        for (int level = 0; level <= 4; level++) {
            spawner.setLevel(level);
            int[][] rows = {LevelData.spawnSetsA[level], LevelData.spawnSetsB[level], LevelData.spawnSetsC[level]};
            for (int set = 0; set < 3; set++) {
                // Previous id 0 first: with a last entry out of reach, a two-entry row would redraw
                // forever after its first pick.
                Set<Integer> seen = new HashSet<>();
                for (int i = 0; i < 300; i++) {
                    seen.add(picks[set].applyAsInt(0));
                }
                int last = rows[set][rows[set].length - 1];
                assertTrue("level " + level + " set " + set + " never gives " + last, seen.contains(last));
                int previous = last;
                for (int i = 0; i < 300; i++) {
                    int id = picks[set].applyAsInt(previous);
                    assertNotEquals("level " + level + " set " + set, previous, id);
                    previous = id;
                }
            }
        }
    }

    /**
     * No input controls the random roll, so the roll's tick is set up by reflection and the
     * private updateSpawning is called once per roll at the top level (weights 30, 40, 30: rolls
     * 31 to 70 give a pair, 71 to 100 a triple).
     */
    @Test
    public void atTheTopLevelFortyPercentOfRollsGivePairsAndThirtyTriples() {
        HorseRunScreen run = (HorseRunScreen) startRun().screen();
        SpawnSelector spawner = Host.field(run, "spawner");
        int rolls = 3000, pairs = 0, triples = 0;
        for (int i = 0; i < rolls; i++) {
            set(run, "levelIndex", 4);
            spawner.setLevel(4);
            set(run, "waitingDanger", false);
            set(run, "waitingDangerAlt", false);
            set(run, "tickCount", (int) Host.field(run, "nextEventDelay") - 1);
            call(run, "updateSpawning");
            if ((boolean) Host.field(run, "waitingDanger")) {
                pairs++;
            } else if ((boolean) Host.field(run, "waitingDangerAlt")) {
                triples++;
            }
        }
        assertTrue("pairs " + pairs + " of " + rolls, Math.abs(pairs - rolls * 0.4) < 120);
        assertTrue("triples " + triples + " of " + rolls, Math.abs(triples - rolls * 0.3) < 120);
    }

    /**
     * No input puts an obstacle in the hero's way (the next one is random and takes about 60
     * frames to arrive), so obstacle 214 (kind 2, a miss costs a life without a stun) is placed on
     * the hero and the run's own frame checks it.
     */
    @Test
    public void fiveLivesTakeFourHitsAndTheFifthEndsTheRun() {
        Host host = startRun();
        HorseRunScreen run = (HorseRunScreen) host.screen();
        for (int hit = 1; hit <= 4; hit++) {
            placeOnHero(run, 214);
            host.frames(1);
            assertEquals(5 - hit, (int) Host.field(run, "lifeCount"));
            assertEquals(2, run.screenState);
        }
        placeOnHero(run, 214);
        host.frames(1);
        assertEquals(0, (int) Host.field(run, "lifeCount"));
        assertEquals(4, run.screenState);
    }

    /**
     * Obstacles 200, 203 and 214 are kinds 0, 1 and 2 (Data/InfoHinder.data), placed on the hero
     * as in the lives test. The moves are the keys W, S and A, which act in any hero state, where a
     * fling waits out the horse's rearing after a miss; for the same reason (a miss stuns the run
     * for 60 frames) the private checkObstacles is called directly, and the lives are refilled
     * before each case, which no input does.
     */
    @Test
    public void eachObstacleKindIsClearedOnlyByItsMoveAndAWrongMoveCostsALife() {
        Host host = startRun();
        HorseRunScreen run = (HorseRunScreen) host.screen();
        SpawnSelector spawner = Host.field(run, "spawner");
        int[] obstacles = {200, 203, 214};
        int[] moves = {KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A};
        for (int kind = 0; kind < 3; kind++) {
            for (int move = 0; move < 3; move++) {
                spawner.setLives(LifeCounter.INSTANCE.getLives());
                int dodges = Host.field(run, "dodgeCount");
                host.key(moves[move]);
                placeOnHero(run, obstacles[kind]);
                call(run, "checkObstacles");
                String c = "kind " + kind + " move " + move;
                assertEquals(c, move == kind ? dodges + 1 : dodges, (int) Host.field(run, "dodgeCount"));
                assertEquals(c, move == kind ? 5 : 4, spawner.getLives());
            }
        }
    }

    @Test
    public void animatedSpriteReadsTheActorSpriteFiles() {
        new Host();
        assertTrue(new AnimatedSprite("Actor/hinder.sprite", null).getFrameCount() >= 16);
        AnimatedSprite rider = new AnimatedSprite("Actor/hero.sprite", null);
        rider.setSequence(8);
        try {
            rider.setFrameDelay(9, (short) 40);
            fail("hero.sprite has a tenth sequence");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("set delay time:9", e.getMessage());
        }
    }

    /** AnimatedSprite times its steps with System.currentTimeMillis, which is real time here. */
    @Test
    public void aTimedStepAdvancesOnlyOnceItsDelayHasPassed() throws InterruptedException {
        new Host();
        AnimatedSprite rider = new AnimatedSprite("Actor/hero.sprite", null);
        rider.setFrameDelay(0, (short) 300);
        rider.update();
        Thread.sleep(150);
        rider.update();
        assertEquals(0, rider.getFrame());
        Thread.sleep(250);
        rider.update();
        assertEquals(1, rider.getFrame());
        // An untimed sequence has no delay to take and still steps on every update.
        AnimatedSprite pickup = new AnimatedSprite("Actor/props.sprite", null);
        pickup.setFrameDelay(0, (short) 300);
        pickup.update();
        assertEquals(1, pickup.getFrame());
    }

    /** props.sprite's one part, moved with the sprite after its sequence takes transform 1. */
    @Test
    public void eachPartIsDrawnWhereTheSpriteIsWhateverTheSequencesTransform() {
        new Host();
        AnimatedSprite pickup = new AnimatedSprite("Actor/props.sprite", new ac(new p(g.e.b("Actor/props.png"))));
        r part = Host.<RegionSet>field(pickup, "regions").getRegion(0);
        pickup.draw(null);
        float x = Host.field(part, "posX"), y = Host.field(part, "posY");
        Host.<short[][]>field(pickup, "sequences")[0][3] = 1;
        pickup.setPosition(50, 20);
        pickup.draw(null);
        assertEquals(x + 50, Host.<Float>field(part, "posX"), 0);
        assertEquals(y + 20, Host.<Float>field(part, "posY"), 0);
    }

    private static void saveSettings(int best) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ly.a10.setting.xml", 0);
        prefs.edit().putBoolean("HasSavedData", true).putBoolean("PlayMusic", true)
                .putBoolean("FirstPlay", true).putInt("HighSocre", best).commit();
    }

    /** From the launch to a normal run (the tutorial already played) past its intro. */
    private static Host startRun() {
        Host host = new Host();
        saveSettings(0);
        host.menu().tap(580, 255);
        HorseRunScreen run = (HorseRunScreen) host.until(HorseRunScreen.class, 60);
        for (int i = 0; i < 60 && run.screenState == 1; i++) {
            host.frames(1);
        }
        assertEquals(2, run.screenState);
        return host;
    }

    /** Spawns an obstacle the run's own way, then moves it from the right edge onto the hero. */
    private static void placeOnHero(HorseRunScreen run, int id) {
        call(run, "spawnEvent", id);
        Obstacle obstacle = Host.field(run, "currentObstacle");
        Hero hero = Host.field(run, "hero");
        obstacle.b(hero.h(), obstacle.i());
    }

    private static void set(Object owner, String name, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void call(Object owner, String name, Integer... args) {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, int.class);
        try {
            Method m = owner.getClass().getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(owner, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

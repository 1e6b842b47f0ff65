/*
 * Runs one session, either the scripted tutorial or a normal run, as a state machine on
 * screenState that update advances each frame and render draws. In a normal run, updateSpawning
 * picks event ids through SpawnSelector and LevelData.weights, and spawnEvent builds the enemy or
 * obstacle. checkObstacles and checkCollisions then judge each one against the Hero's state to
 * count a dodge or kill, take a life, or call playerDie. The fling, tap and key overrides only
 * call the Hero, queue an attack or advance a tutorial step, and later frames act on those flags.
 * After the death action the result panel shows the run and Settings saves a new best.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.v;
import com.ly.a10.actor.ArrowEnemy;
import com.ly.a10.actor.Attack;
import com.ly.a10.actor.BirdEnemy;
import com.ly.a10.actor.Enemy;
import com.ly.a10.actor.Hero;
import com.ly.a10.actor.Obstacle;
import com.ly.a10.actor.SignEnemy;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.LevelData;
import com.ly.a10.assets.LifeCounter;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.assets.SpawnSelector;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.config.Config;
import com.ly.a10.data.HinderInfoLoader;
import com.ly.a10.scene.GameScene;
import com.ly.a10.sprite.AboutSprite;
import com.ly.a10.util.DrawUtil;
import com.ly.a10.util.RandomUtil;

import java.util.ArrayList;

/**
 * Most state here is plain counters and flags that update steps once per frame. screenState,
 * stateFrames, active and paused are written here but not declared in this class, so they come
 * from the base class.
 */
public final class HorseRunScreen extends BaseScreen implements com.badlogic.gdx.d.c
{
    /**
     * Frames counted by updateSpawning since its last spawn decision. It is set to -30 or -60 to
     * time a chain of danger events. It is only ever compared with ==, against nextEventDelay, 0,
     * -30 and 120, so it must land on those values exactly.
     */
    private int tickCount;
    /**
     * Built in create with a(false), yet update still rewrites its text every frame.
     */
    private com.badlogic.gdx.e.a.a.b fpsLabel;
    /**
     * Copy of spawner.getLives() that refreshLife takes in states 2 and 9. render draws one
     * lifeIcon per unit, so in other states the icons show the last copied count.
     */
    private int lifeCount;
    /**
     * Menu animation phase inside screenState 3: 0 slides in, 1 rests, 2 drops out and resumes, 3
     * drops out and restarts.
     */
    int phase;
    /**
     * Frames spent in the current menu phase. The slide-in and both drops use its square, so the
     * movement grows each frame. Back, pause and resetPhaseTimer set it to 0.
     */
    int phaseTimer;
    /**
     * Frames since state 5 began. Its square drives the result panel's drop, so it stands at 20
     * when the panel settles.
     */
    private int resultTimer;
    private com.badlogic.gdx.e.a.a.b resultScoreLabel;
    private com.badlogic.gdx.e.a.a.b dodgeLabel;
    private com.badlogic.gdx.e.a.a.b killLabel;
    /**
     * Value the state-6 count-up has reached. It starts at 0 and grows by 10 a frame until it
     * reaches distance.
     */
    private int displayedScore;
    /**
     * Obstacles passed with the right hero state. It feeds the dodge banner and the result panel's
     * dodgeLabel.
     */
    private int dodgeCount;
    /**
     * Holds lives, score, the remaining-event budget per level and the next event ids.
     * updateSpawning consumes its budget, and the collision checks call loseLife on it.
     */
    private SpawnSelector spawner;
    /**
     * Loaded once in create. checkCollisions makes a new copy from it for each 103 enemy the hero
     * passes.
     */
    private com.badlogic.gdx.graphics.g2d.h effectTemplate;
    /**
     * Live copies of effectTemplate. update advances them and prunes them once b() is true, render
     * draws them, and updateSpecialPhase keeps the first one 50 units past the hero's h().
     */
    private ArrayList effects;
    /**
     * Built with a(false) in create. Passing a 103 enemy gives it a(true), updateSpecialPhase
     * plays it at the hero's h() each frame, and it gets a(false) when the speed-up ends.
     */
    private AboutSprite speedEffect;
    private int savedCombo;
    private int speedFrames;
    // tutorial step
    private int tutorialStep;
    /**
     * Counted only in state 9. It is reset to 0 whenever tutorialStep moves on, and also when a
     * tap at step 6 restarts the countdown.
     */
    private int stateTicks;
    /**
     * Set while a tutorial step waits for its gesture. While set, update skips mainStage.a, render
     * draws that step's hint, and a(float, float) and b() act in state 9 only then. A completed
     * step clears it.
     */
    boolean actionReady;
    /**
     * Hint animation counter, advanced in render. It grows by 5 per draw for steps 0 to 5, capped
     * at 90 except in step 3. In the step-6 countdown it grows by 1 per draw, and reaching 71
     * moves tutorialStep to 7.
     */
    private int actionTicks;
    /**
     * Size factor for the countdown digits. render passes 100 times this value and lowers it by
     * 0.02 per draw, so a digit starts at 100 and shrinks by 2 per draw.
     */
    private float fadeScale;
    /**
     * tickCount value that triggers the next weighted pick. create sets it to 90, and each single
     * spawn draws a new value from math.b.b(). Danger chains leave it unchanged, and since they
     * end with tickCount back at 0, the next pick waits the same delay again.
     */
    private int nextEventDelay;
    /**
     * Counts frames while hintShown is set. playBellow sets hintShown, and state 2 clears it once
     * this passes 40.
     */
    private int hintTicks;
    private boolean hintShown;
    /**
     * Set by a life-costing enemy hit or a bellow. State 2 then skips spawning and hit tests until
     * stunTicks reaches 60, and resets both. Life loss never happens in state 9, so only state 2
     * sees a stun.
     */
    private boolean stunned;
    private int stunTicks;
    /**
     * Chooses screenState 9 rather than 2 when leaving the pause menu.
     */
    private boolean returnToTutorial;
    /**
     * Height of the fixed bars that render draws at the bottom and top in every state. create sets
     * it to 70.
     */
    private int bottomBarHeight;
    private int introBarHeight;
    private boolean showBlood;
    /**
     * Scenery. In states 2 and 9, each frame passes its h() minus 16 back through b, and
     * houseActor.play() runs when the intro ends.
     */
    private AboutSprite houseActor;
    private com.badlogic.gdx.e.a.a.a backgroundActor;
    /**
     * Sign banner stage: 0 places it, 1 slides, 2 holds for signTimer frames, 3 idles. spawnEvent
     * and playSignAnim restart it at 0, and only the state-2 branch of update advances it.
     */
    private int signState;
    /**
     * Warning banner stage for updateWarning: 0 places it, 1 slides, 2 holds, 3 fades, 4 idles.
     * showStatusText restarts it at 0, and create starts it at 4 so nothing shows.
     */
    private int warnState;
    /**
     * Pending-banner flags. A dodge or a kill sets them, and showStatusText clears one only when
     * its count hits a milestone. A flag can therefore stay set across several ordinary events
     * until a later milestone shows it.
     */
    private boolean dodgeWarn;
    private boolean killWarn;
    /**
     * Distance banner stage, with the same 0 to 4 pattern as warnState. checkMilestone restarts
     * it, and only the state-2 branch of update advances it.
     */
    private int distanceState;
    /**
     * Distance ticks. It gains 1 per frame in state 2 and 10 more per frame while
     * updateSpecialPhase sees hero state 9. distance is half of it, rounded down.
     */
    private int frameTick;
    private int distance;
    /**
     * Id of the last event spawned. Every spawner pick receives it.
     */
    private int lastEventId;
    private int killCount;
    /**
     * Set by a kill. While it is set, update counts flashFrames down from 30 and then calls
     * resetFlash.
     */
    private boolean hitFlash;
    private int flashType;
    /**
     * Keeps the overlay on while flashAlpha falls by 0.05 a frame from 1.0. setFlash starts both,
     * and a flash lasts about 20 frames.
     */
    private boolean flashing;
    private float flashAlpha;
    private boolean bellowed;
    /**
     * Rewritten for each enemy of type 100, 101 or 103 in checkCollisions, so the last such enemy
     * in the list decides its value. With no enemies it keeps its old value. While it is true,
     * fireAttack holds a queued attack.
     */
    private boolean dangerNear;
    /**
     * Gives each obstacle its value by event id minus 200, so id 214 reads entry 14.
     */
    private HinderInfoLoader levelData;
    /**
     * mainStage holds the scene, scenery, hero, enemies, obstacles, attacks and speed effect.
     * uiStage holds the HUD, banners, menu and result panel, and its a(...) call ends every
     * update, whatever the state.
     */
    private com.badlogic.gdx.e.a.i mainStage;
    private com.badlogic.gdx.e.a.i uiStage;
    private GameScene gameScene;
    private int flashFrames;
    private Hero hero;
    /**
     * These three lists hold live actors. removeOffscreen prunes them once j() + h() (h() alone
     * for attacks) drops below -512.
     */
    private ArrayList obstacles;
    private ArrayList attacks;
    private ArrayList enemies;
    /**
     * Most recently created actor of each kind. spawnEvent uses currentObstacle again for the 213
     * call right after creating it.
     */
    private Obstacle currentObstacle;
    private Attack currentAttack;
    private Enemy currentEnemy;
    private boolean attackQueued;
    com.badlogic.gdx.e.a.a.a pauseButton;
    private ac lifeIcon;
    private ac lifeIconAlt;
    private com.badlogic.gdx.e.a.a.a bloodIcon;
    private com.badlogic.gdx.e.a.a.a warnBoundSprite;
    private com.badlogic.gdx.e.a.a.a signSprite;
    private com.badlogic.gdx.e.a.a.b warnLabel;
    private com.badlogic.gdx.e.a.a.a finishBoundSprite;
    private com.badlogic.gdx.e.a.a.b distanceLabel;
    private com.badlogic.gdx.e.a.a.b coinLabel;
    private com.badlogic.gdx.e.a.a.b meterLabel;
    /**
     * Menu parts. setMenuLayout, the state-3 phases, Back and pause() all set them. create
     * attaches MenuButtonListener, StartButtonListener and ContinueButtonListener, each built
     * around this screen.
     */
    private com.badlogic.gdx.e.a.a.a panelBound;
    com.badlogic.gdx.e.a.a.a homeButton;
    com.badlogic.gdx.e.a.a.a restartButton;
    com.badlogic.gdx.e.a.a.a continueButton;
    /**
     * Banner hold counters. Each counts down by 1 in its hold stage and is reloaded there:
     * signTimer and distanceTimer with 60, warnTimer with warnDuration.
     */
    private int signTimer;
    private float speedScale;
    private final int leftLimit;
    private int signFrame;
    private int warnTimer;
    private float warnAlpha;
    private final int warnDuration;
    private int warnFrame;
    private int distanceTimer;
    private float distanceAlpha;
    private final int rightLimit;
    private int distanceFrame;
    /**
     * Danger-chain flags from updateSpawning. waitingDanger spans one 30-frame gap with two
     * events, and waitingDangerAlt spans two gaps with three events. While either is set, no new
     * weighted pick is made.
     */
    private boolean waitingDanger;
    private boolean waitingDangerAlt;
    private com.badlogic.gdx.e.a.a.b levelLabel;
    /**
     * Result panel. It gets a(false) in create and a(true) when state 4 ends, carries
     * OptionButtonListener, and is refreshed when a new best distance is saved.
     */
    AboutSprite statisticPanel;
    private com.badlogic.gdx.math.i panelPosition;
    /**
     * Spawn level, from 0 to 4. It indexes LevelData.weights and the spawner's budgets, rises by
     * one each time a level's budget runs out, and stays at 4 after that.
     */
    private int levelIndex;
    private int resetSpeed;
    /**
     * Set by the caller. It picks state 9 or 2 when the intro ends and is passed on when menu
     * phase 3 queues a fresh screen.
     */
    private boolean tutorial;

    /**
     * Banner hold timers start at 60 frames and flashFrames at 30. resetSpeed 16 goes to
     * gameScene.setSpeedLevel. statisticPanel is built at panelPosition.e and settles at
     * panelPosition.f.
     */
    public HorseRunScreen(final boolean tutorial) {
        this.mainStage = null;
        this.uiStage = null;
        this.gameScene = null;
        this.flashFrames = 30;
        this.hero = null;
        this.obstacles = new ArrayList();
        this.attacks = new ArrayList();
        this.enemies = new ArrayList();
        this.currentObstacle = null;
        this.currentAttack = null;
        this.currentEnemy = null;
        this.attackQueued = false;
        this.pauseButton = null;
        this.lifeIcon = null;
        this.lifeIconAlt = null;
        this.bloodIcon = null;
        this.warnBoundSprite = null;
        this.signSprite = null;
        this.warnLabel = null;
        this.finishBoundSprite = null;
        this.distanceLabel = null;
        this.coinLabel = null;
        this.meterLabel = null;
        this.panelBound = null;
        this.homeButton = null;
        this.restartButton = null;
        this.continueButton = null;
        this.signTimer = 60;
        this.speedScale = 1.0f;
        this.leftLimit = 100;
        this.signFrame = 0;
        this.warnTimer = 60;
        this.warnAlpha = 1.0f;
        this.warnDuration = 60;
        this.warnFrame = 0;
        this.distanceTimer = 60;
        this.distanceAlpha = 1.0f;
        this.rightLimit = 100;
        this.distanceFrame = 0;
        this.waitingDanger = false;
        this.waitingDangerAlt = false;
        this.levelLabel = null;
        this.statisticPanel = null;
        this.panelPosition = new com.badlogic.gdx.math.i(400.0f, 100.0f);
        this.levelIndex = 0;
        this.resetSpeed = 16;
        this.tutorial = tutorial;
    }
    
    // 0: menu parts off-screen and shown, ready to slide in; 1: resting layout, hidden
    void setMenuLayout(final int layout) {
        if (layout == 0) {
            this.panelBound.b(250.0f, 480.0f);
            this.homeButton.b(800.0f, 230.0f);
            this.restartButton.b(400.0f, 0.0f);
            this.continueButton.b(0.0f, 230.0f);
            this.panelBound.a(true);
            this.homeButton.a(true);
            this.restartButton.a(true);
            this.continueButton.a(true);
        }
        else if (layout == 1) {
            this.panelBound.b(250.0f, 200.0f);
            this.homeButton.b(480.0f, 230.0f);
            this.restartButton.b(400.0f, 230.0f);
            this.continueButton.b(320.0f, 230.0f);
            this.panelBound.a(false);
            this.homeButton.a(false);
            this.restartButton.a(false);
            this.continueButton.a(false);
        }
    }
    
    // The menu's slide-in and drops start from phaseTimer 0.
    static void resetPhaseTimer(final HorseRunScreen screen) {
        screen.phaseTimer = 0;
    }
    
    /**
     * Instance form of the static reset above.
     */
    void resetPhaseTimer() {
        this.phaseTimer = 0;
    }
    
    // Layout 0 is where the phase-0 slide-in starts.
    void prepareMenuSlideIn() {
        this.setMenuLayout(0);
    }
    
    /**
     * Builds the actor for an event id and adds it to its list and to mainStage. Ids 100 to 199
     * are enemies: 100 and 101 also restart the sign banner with frame sign2, and 103 does not.
     * Ids 200 to 299 are obstacles, built with levelData.getValue(id - 200); 214 restarts the sign
     * banner with frame sign0. lastEventId takes the id whichever branch ran. After every spawn,
     * the hero, and a 213 obstacle, get mainStage.b().b - 1 through a.
     */
    private void spawnEvent(final int eventId) {
        if (eventId / 100 == 1) {
            if (eventId == 100) {
                this.currentEnemy = new SignEnemy();
                this.playSignAnim();
            }
            else if (eventId == 101) {
                this.currentEnemy = new ArrowEnemy();
                this.playSignAnim();
            }
            else if (eventId == 103) {
                this.currentEnemy = new BirdEnemy();
            }
            this.currentEnemy.b(GameConfig.screenSize.e + 512.0f);
            this.currentEnemy.b(this.currentEnemy.h(), this.currentEnemy.i());
            this.enemies.add(this.currentEnemy);
            this.mainStage.a(this.currentEnemy);
        }
        else if (eventId / 100 == 2) {
            this.currentObstacle = new Obstacle(eventId, this.levelData.getValue(eventId - 200));
            this.obstacles.add(this.currentObstacle);
            this.mainStage.a(this.currentObstacle);
            if (eventId == 214) {
                this.signSprite.a(true);
                this.signState = 0;
                this.signSprite.a(PublicAssets.manager.a("Anim/sign pack", v.class).a("sign0"));
            }
        }
        this.lastEventId = eventId;
        this.hero.a(this.mainStage.b().b - 1);
        if (eventId == 213) {
            this.currentObstacle.a(this.mainStage.b().b - 1);
        }
    }
    
    /**
     * This ends the run. screenState 4 makes update wait for hero.isDeathFinished(). horse_run's
     * d() runs whether or not sound is on. The combo drops to 2 and gameScene.slowDown() runs
     * before the hero performs the given death action.
     */
    private void playerDie(final int action) {
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Sound/hero_fail.mp3", com.badlogic.gdx.b.b.class).a();
        }
        GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
        screenState = 4;
        ComboCounter.INSTANCE.setCombo(2);
        this.gameScene.slowDown();
        this.hero.performAction(action);
    }
    
    /**
     * Sound for a dying enemy. Types 100 and 101 both use enemy1_died.mp3, and any other type, 103
     * included, is silent. Callers check GameConfig.soundOn before calling.
     */
    private static void playEnemyDeath(final int type) {
        switch (type) {
            case 100: {
                GameAssets.manager.a("Sound/enemy1_died.mp3", com.badlogic.gdx.b.b.class).a();
                break;
            }
            case 101: {
                GameAssets.manager.a("Sound/enemy1_died.mp3", com.badlogic.gdx.b.b.class).a();
                break;
            }
        }
    }
    
    /**
     * Counts a kill. It starts a white flash (type 0) and sets hitFlash so that states 2 and 9
     * call resetFlash 30 frames later. It also calls gameScene.slowDown() and lets showStatusText
     * decide whether the new killCount is a banner milestone. The enemy stays in enemies until
     * removeOffscreen drops it.
     */
    private void killEnemy(final int index) {
        ((Enemy)this.enemies.get(index)).triggerDeath();
        if (GameConfig.soundOn) {
            playEnemyDeath(((Enemy)this.enemies.get(index)).getType());
        }
        this.hitFlash = true;
        this.setFlash(0);
        this.gameScene.slowDown();
        ++this.killCount;
        this.killWarn = true;
        this.showStatusText();
    }
    
    /**
     * A hit with lives left stuns the hero for 60 frames and shows a red flash (type 1). The enemy
     * dies without counting as a kill. special is set last, after triggerDeath().
     */
    private void hitByEnemy(final int index) {
        ((Enemy)this.enemies.get(index)).triggerHit();
        this.stunned = true;
        ((Enemy)this.enemies.get(index)).triggerDeath();
        if (GameConfig.soundOn) {
            playEnemyDeath(((Enemy)this.enemies.get(index)).getType());
        }
        this.setFlash(1);
        ((Enemy)this.enemies.get(index)).special = true;
    }
    
    /**
     * Restarts the overlay fade at full alpha, even while a flash is already running. update
     * lowers the alpha, and render picks the texture by flashType.
     */
    private void setFlash(final int flashType) {
        this.flashing = true;
        this.flashAlpha = 1.0f;
        this.flashType = flashType;
    }
    
    /**
     * Passes the current combo to gameScene.setSpeed and has the hero reapply its level speed. It
     * runs on each level-up and on each speed-up frame.
     */
    private void updateSpeed() {
        this.gameScene.setSpeed(ComboCounter.INSTANCE.getCombo());
        this.hero.applyLevelSpeed();
    }
    
    /**
     * Runs once per frame in state 2, and only while the hero is not in state 9 and not stunned,
     * so tickCount freezes during those. While the level's budget lasts, a roll at tickCount ==
     * nextEventDelay chooses one event (choice 0) or a chain of two (1) or three (2). The budget
     * is consumed once per decision: at once for a single event, at the chain's end otherwise.
     * Once the budget is spent, the level advances 120 frames after the last consume.
     */
    private void updateSpawning() {
        ++this.tickCount;
        if (this.spawner.getRemaining(this.levelIndex) > 0) {
            if (this.tickCount == this.nextEventDelay && !this.waitingDanger && !this.waitingDangerAlt) {
                final byte[] weights = LevelData.weights[this.levelIndex];
                final int roll = RandomUtil.nextInt(1, 100);
                // With a table of 60, 30, 10 and a roll of 75, upper starts at 60. The roll is
                // past it, so choice becomes 1 with lower 60 and upper 90, and 75 then fits. A
                // roll of 95 goes one step further, to choice 2 with upper 100. The walk also
                // stops once upper reaches 100.
                int upper = weights[0];
                int choice = 0;
                // walk the weight table; each bucket starts where the one before it ended
                for (int lower = 0; (lower > roll || roll > upper) && upper < 100; lower = upper, upper += weights[choice]) {
                    choice++;
                }
                if (choice > weights.length - 1) {
                    com.badlogic.gdx.g.a.a("概率输入错误", "输入概率错误……GameTools类检查");
                }
                if (choice == 0) {
                    this.spawnEvent(this.spawner.pickFromSetA(this.lastEventId));
                    this.nextEventDelay = com.badlogic.gdx.math.b.b();
                    this.tickCount = 0;
                    this.spawner.consume(this.levelIndex);
                }
                else if (choice == 1) {
                    // Chain of two: one event now, and a second when tickCount climbs from -30
                    // back to 0, where the budget is consumed.
                    this.waitingDanger = true;
                    this.spawnEvent(this.spawner.nextDangerEvent(this.lastEventId));
                    this.tickCount = -30;
                }
                else if (choice == 2) {
                    // Chain of three: events at -60, -30 and 0, 30 frames apart, with the consume
                    // at 0.
                    this.waitingDangerAlt = true;
                    this.spawnEvent(this.spawner.nextDangerEvent(this.lastEventId));
                    this.tickCount = -60;
                }
            }
            if (this.waitingDanger && this.tickCount == 0) {
                this.waitingDanger = false;
                this.spawner.consume(this.levelIndex);
                this.spawnEvent(this.spawner.nextDangerEvent(this.lastEventId));
            }
            if (this.waitingDangerAlt) {
                if (this.tickCount == -30) {
                    this.spawnEvent(this.spawner.nextDangerEvent(this.lastEventId));
                }
                if (this.tickCount == 0) {
                    this.waitingDangerAlt = false;
                    this.spawner.consume(this.levelIndex);
                    this.spawnEvent(this.spawner.nextDangerEvent(this.lastEventId));
                }
            }
        }
        else if (this.spawner.getRemaining(this.levelIndex) <= 0 && this.tickCount == 120) {
            ++this.levelIndex;
            if (this.levelIndex >= 4) {
                this.levelIndex = 4;
            }
            this.spawner.setLevel(this.levelIndex);
            this.tickCount = 0;
            this.spawnEvent(this.spawner.pickFromSetC(this.lastEventId));
            this.gameScene.nextColor();
            ComboCounter.INSTANCE.increment();
            this.updateSpeed();
        }
    }
    
    /**
     * Drops enemies and obstacles whose j() + h() is below -512, and attacks whose h() alone is.
     * Each actor gets a() before it is removed. Stepping the index back after a removal makes the
     * next pass read the element that slid into that slot, so none is skipped.
     */
    private void removeOffscreen() {
        int i = 0;
        for (int j = 0; j < this.enemies.size(); ++j) {
            final float h = ((Enemy)this.enemies.get(j)).h();
            if (((Enemy)this.enemies.get(j)).j() + h < -512.0f) {
                ((Enemy)this.enemies.get(j)).a();
                this.enemies.remove(j--);
            }
        }
        for (int k = 0; k < this.obstacles.size(); ++k) {
            final float h2 = ((Obstacle)this.obstacles.get(k)).h();
            if (((Obstacle)this.obstacles.get(k)).j() + h2 < -512.0f) {
                ((Obstacle)this.obstacles.get(k)).a();
                this.obstacles.remove(k--);
            }
        }
        while (i < this.attacks.size()) {
            if (((Attack)this.attacks.get(i)).h() < -512.0f) {
                ((Attack)this.attacks.get(i)).a();
                this.attacks.remove(i--);
            }
            ++i;
        }
    }
    
    /**
     * Fires on every call where distance is a nonzero multiple of 500, restarting the distance
     * banner with that figure. Because distance is frameTick / 2, frameTick 1000 and 1001 both
     * give 500, so the banner restarts on both frames. During a speed-up distance grows by 5 or 6
     * per frame, so a multiple can be passed without firing.
     */
    private void checkMilestone() {
        if (this.distance != 0 && this.distance % 500 == 0) {
            this.finishBoundSprite.a(true);
            this.distanceLabel.a(true);
            this.distanceLabel.a("已经跑过" + this.distance + "米");
            this.distanceState = 0;
        }
    }
    
    /**
     * Restarts the sign banner from stage 0 with the sign2 frame. spawnEvent calls it for enemies
     * 100 and 101.
     */
    private void playSignAnim() {
        this.signSprite.a(true);
        this.signState = 0;
        this.signSprite.a(PublicAssets.manager.a("Anim/sign pack", v.class).a("sign2"));
    }
    
    /**
     * Walks every enemy once per call and judges types 100, 101 and 103 by dx, the enemy's h()
     * minus the hero's. Type 100 dies when 0 ≤ dx < 300 and the hero is in state 3; otherwise
     * touching it costs a life or the run. Type 101 goes to state 6 in that same window, but dies
     * only on contact while the hero is in state 1. Type 103 has no contact test at all and starts
     * a speed-up once its h() is below the hero's.
     */
    private void checkCollisions() {
        int i = 0;
        while (i < this.enemies.size()) {
            if (((Enemy)this.enemies.get(i)).getType() == 100) {
                // Example: an enemy at 900 and the hero at 700 give dx 200, inside the 300 window,
                // so with hero state 3 the kill happens here. The contact test below is guarded by
                // isDead.
                if (((Enemy)this.enemies.get(i)).h() - this.hero.h() < 300.0f && ((Enemy)this.enemies.get(i)).h() - this.hero.h() >= 0.0f && this.hero.getState() == 3 && !((Enemy)this.enemies.get(i)).isDead()) {
                    this.killEnemy(i);
                }
                // dangerNear uses a tighter window, 0 < dx < 200, so the dx 200 of the example
                // above leaves it false.
                if (((Enemy)this.enemies.get(i)).h() - this.hero.h() < 200.0f && ((Enemy)this.enemies.get(i)).h() - this.hero.h() > 0.0f) {
                    this.dangerNear = true;
                }
                else {
                    this.dangerNear = false;
                }
                // screenState 9 is the tutorial, where contact never costs a life or ends the
                // run. With lives left a hit only stuns. Without lives the run ends.
                if (!((Enemy)this.enemies.get(i)).isDead() && this.hero.collidesWith(((Enemy)this.enemies.get(i)).getAnimation()) && !((Enemy)this.enemies.get(i)).isSpecial() && this.screenState != 9) {
                    if (this.spawner.loseLife()) {
                        this.hitByEnemy(i);
                    }
                    else {
                        // With no life left the hero starts death action 2, and the enemy is put
                        // in state 2 unless it is already dead.
                        this.playerDie(2);
                        if (!((Enemy)this.enemies.get(i)).isDead()) {
                            ((Enemy)this.enemies.get(i)).setState(2);
                        }
                    }
                }
            }
            else if (((Enemy)this.enemies.get(i)).getType() == 101) {
                if (((Enemy)this.enemies.get(i)).h() - this.hero.h() < 300.0f && ((Enemy)this.enemies.get(i)).h() - this.hero.h() >= 0.0f) {
                    if (this.hero.getState() == 3 && !((Enemy)this.enemies.get(i)).isDead()) {
                        ((Enemy)this.enemies.get(i)).setState(6);
                    }
                    this.dangerNear = true;
                }
                else {
                    this.dangerNear = false;
                }
                if (this.hero.collidesWith(((Enemy)this.enemies.get(i)).getAnimation()) && !((Enemy)this.enemies.get(i)).isSpecial()) {
                    // Contact while the hero is in state 1 kills a live 101 enemy instead of
                    // hurting the hero; a dead one is left alone.
                    if (this.hero.getState() == 1) {
                        if (!((Enemy)this.enemies.get(i)).isDead()) {
                            ((Enemy)this.enemies.get(i)).setState(7);
                            this.killEnemy(i);
                        }
                    }
                    else if (this.screenState != 9) {
                        if (this.spawner.loseLife()) {
                            this.hitByEnemy(i);
                        }
                        else {
                            this.playerDie(1);
                            if (!((Enemy)this.enemies.get(i)).isDead()) {
                                ((Enemy)this.enemies.get(i)).setState(7);
                            }
                        }
                    }
                }
            }
            else if (((Enemy)this.enemies.get(i)).getType() == 103) {
                // A 103 enemy starts the speed-up once it is behind the hero, unless one is already
                // running. savedCombo keeps the combo so it can be restored afterwards.
                if (((Enemy)this.enemies.get(i)).h() < this.hero.h() && this.hero.getState() != 9) {
                    // Each qualifying pass makes a new effect from the template, passes the hero's
                    // h() and 320 to it, and starts it before adding it to effects.
                    final com.badlogic.gdx.graphics.g2d.h effect = new com.badlogic.gdx.graphics.g2d.h(this.effectTemplate);
                    effect.a(this.hero.h(), 320.0f);
                    effect.a();
                    this.effects.add(effect);
                    this.hero.startSpeedUp();
                    this.speedEffect.a(true);
                    this.savedCombo = ComboCounter.INSTANCE.getCombo();
                }
                if (((Enemy)this.enemies.get(i)).h() - this.hero.h() < 200.0f && ((Enemy)this.enemies.get(i)).h() - this.hero.h() > 0.0f) {
                    this.dangerNear = true;
                }
                else {
                    this.dangerNear = false;
                }
            }
            ++i;
        }
    }
    
    /**
     * Judges each obstacle the hero touches that is not yet hit, and each kind needs one hero
     * state to pass: kind 0 state 1, kind 1 state 2, kind 2 state 6. A pass counts a dodge, and
     * kind 2 also calls hero.crash() and plays hero_crash. A failure outside the tutorial costs a
     * life with a red flash, plus playBellow for kinds 0 and 1. With no life left it ends the run:
     * action 1 for kind 0, action 0 for kinds 1 and 2. markHit runs either way, so each obstacle
     * is judged once.
     */
    private void checkObstacles() {
        int i = 0;
        while (i < this.obstacles.size()) {
            // 213 obstacles repeat the spawn-time a call with mainStage.b().b - 1 on every pass.
            if (((Obstacle)this.obstacles.get(i)).getType() == 213) {
                ((Obstacle)this.obstacles.get(i)).a(this.mainStage.b().b - 1);
            }
            if (this.hero.collidesWith(((Obstacle)this.obstacles.get(i)).getAnimation()) && !((Obstacle)this.obstacles.get(i)).isHit()) {
                if (((Obstacle)this.obstacles.get(i)).getKind() == 0) {
                    if (this.hero.getState() != 1) {
                        // In the tutorial (screenState 9) a missed obstacle is only marked as
                        // hit.
                        if (this.screenState != 9) {
                            if (this.spawner.loseLife()) {
                                this.setFlash(1);
                                this.playBellow();
                            }
                            else {
                                this.playerDie(1);
                            }
                        }
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                    else {
                        ++this.dodgeCount;
                        this.dodgeWarn = true;
                        this.showStatusText();
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                }
                else if (((Obstacle)this.obstacles.get(i)).getKind() == 1) {
                    if (this.hero.getState() != 2) {
                        if (this.screenState != 9) {
                            if (this.spawner.loseLife()) {
                                this.setFlash(1);
                                this.playBellow();
                            }
                            else {
                                this.playerDie(0);
                            }
                        }
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                    else {
                        ++this.dodgeCount;
                        this.dodgeWarn = true;
                        this.showStatusText();
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                }
                else if (((Obstacle)this.obstacles.get(i)).getKind() == 2) {
                    if (this.hero.getState() != 6) {
                        if (this.screenState != 9) {
                            if (this.spawner.loseLife()) {
                                this.setFlash(1);
                            }
                            else {
                                this.playerDie(0);
                            }
                        }
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                    else {
                        this.hero.crash();
                        ++this.dodgeCount;
                        this.dodgeWarn = true;
                        this.showStatusText();
                        if (GameConfig.soundOn) {
                            GameAssets.manager.a("Sound/hero_crash.mp3", com.badlogic.gdx.b.b.class).a();
                        }
                        ((Obstacle)this.obstacles.get(i)).markHit();
                    }
                }
            }
            ++i;
        }
    }
    
    /**
     * An attack queued by a tap or Space waits until hero.canAttack() and no enemy is within 200
     * units ahead. The queue is cleared only when the attack fires. The attack starts at
     * LevelData.attackStart.
     */
    private void fireAttack() {
        if (this.attackQueued && this.hero.canAttack() && !this.dangerNear) {
            this.attackQueued = false;
            this.currentAttack = new Attack(LevelData.attackStart.e, LevelData.attackStart.f);
            if (GameConfig.soundOn) {
                GameAssets.manager.a("Sound/hero_attack.mp3", com.badlogic.gdx.b.b.class).a();
            }
            this.attacks.add(this.currentAttack);
            this.mainStage.a(this.currentAttack);
            this.hero.clearFlag();
        }
    }
    
    /**
     * Called every frame in states 2 and 9. It does nothing unless hero.getState() is 9.
     */
    private void updateSpecialPhase() {
        // Hero state 9 is the speed-up started by passing a 103 enemy. The combo goes up by 1 per
        // frame and frameTick by 10 extra, which is 5 m per frame. After 91 frames the combo and
        // the HUD go back to savedCombo and the effect hides. The first particle effect follows 50
        // units ahead of the hero.
        if (this.hero.getState() == 9) {
            this.frameTick += 10;
            this.speedEffect.play();
            this.speedEffect.b(this.hero.h(), this.speedEffect.i());
            ++this.speedFrames;
            ComboCounter.INSTANCE.setCombo(ComboCounter.INSTANCE.getCombo() + 1);
            this.updateSpeed();
            if (this.effects.size() != 0) {
                ((com.badlogic.gdx.graphics.g2d.h)this.effects.get(0)).a(this.hero.h() + 50.0f, 300.0f);
            }
            if (this.speedFrames > 90) {
                ComboCounter.INSTANCE.setCombo(this.savedCombo);
                this.gameScene.setSpeed(this.savedCombo);
                this.speedEffect.a(false);
                this.speedFrames = 0;
                this.hero.startReturn();
            }
        }
    }
    
    /**
     * Penalty for a missed kind 0 or kind 1 obstacle while lives remain. It sets stunned, so state
     * 2 pauses spawning and hit tests for 60 frames, and sets hintShown and bellowed. It calls
     * hero.stagger() and plays horse_bellow. Unlike playerDie, the d() call on horse_run happens
     * only when sound is on.
     */
    private void playBellow() {
        this.bellowed = true;
        this.hintShown = true;
        this.stunned = true;
        this.hero.stagger();
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Sound/horse_bellow.mp3", com.badlogic.gdx.b.b.class).a();
        }
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
        }
    }
    
    /**
     * Runs 30 frames after a kill. It starts another white flash (type 0) and passes resetSpeed,
     * which the constructor sets to 16, to gameScene.setSpeedLevel.
     */
    private void resetFlash() {
        this.setFlash(0);
        this.gameScene.setSpeedLevel(this.resetSpeed);
    }
    
    private void refreshLife() {
        this.lifeCount = this.spawner.getLives();
    }
    
    /**
     * Advances the warning banner one stage step per call. Stage 1 adds 12 to warnFrame and 10 to
     * both h() values, so it ends after 5 frames, 50 units on: the label goes from -40 to 10 and
     * the frame from -60 to -10. Stage 2 waits warnDuration (60) frames. Stage 3 lowers warnAlpha
     * by 0.1 and adds 2 to the label's i() for about 10 frames. It then gives both a(false),
     * restores warnAlpha and the starting h() values, and parks in stage 4.
     */
    private void updateWarning() {
        switch (this.warnState) {
            case 0: {
                this.warnLabel.b(-40.0f, 330.0f);
                this.warnBoundSprite.b(-60.0f, this.warnBoundSprite.i());
                this.warnState = 1;
                break;
            }
            case 1: {
                this.warnFrame += 12;
                this.warnLabel.b(this.warnLabel.h() + 10.0f, this.warnLabel.i());
                this.warnBoundSprite.b(this.warnBoundSprite.h() + 10.0f, this.warnBoundSprite.i());
                if (this.warnFrame >= 60) {
                    this.warnFrame = 0;
                    this.warnState = 2;
                    break;
                }
                break;
            }
            case 2: {
                --this.warnTimer;
                if (this.warnTimer <= 0) {
                    this.warnTimer = this.warnDuration;
                    this.warnState = 3;
                    break;
                }
                break;
            }
            case 3: {
                this.warnAlpha -= 0.1f;
                this.warnLabel.f(this.warnAlpha);
                this.warnLabel.b(this.warnLabel.h(), this.warnLabel.i() + 2.0f);
                this.warnBoundSprite.f(this.warnAlpha);
                if (this.warnAlpha <= 0.0f) {
                    this.warnBoundSprite.a(false);
                    this.warnLabel.a(false);
                    this.warnState = 4;
                    this.warnAlpha = 1.0f;
                    this.warnLabel.f(this.warnAlpha);
                    this.warnBoundSprite.f(this.warnAlpha);
                    this.warnLabel.b(-40.0f, this.warnLabel.i());
                    this.warnBoundSprite.b(-60.0f, this.warnBoundSprite.i());
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Shows the kill banner when killCount is 2, 5, 15 or a multiple of 30, and the dodge banner
     * when dodgeCount is 3, 6 or a multiple of 50. For example, 60 kills shows a banner and 20
     * does not. Both banners share warnLabel, so if one call meets both, the dodge text is the one
     * left. Each shown banner restarts warnState at 0.
     */
    private void showStatusText() {
        if (this.killWarn && this.killCount != 0 && (this.killCount == 2 || this.killCount == 5 || this.killCount == 15 || this.killCount % 30 == 0)) {
            this.warnLabel.a("杀死" + this.killCount + "个敌人");
            this.warnBoundSprite.a(true);
            this.warnLabel.a(true);
            this.warnState = 0;
            this.killWarn = false;
        }
        if (this.dodgeWarn && this.dodgeCount != 0 && (this.dodgeCount == 3 || this.dodgeCount == 6 || this.dodgeCount % 50 == 0)) {
            this.warnLabel.a("躲避" + this.dodgeCount + "个障碍");
            this.warnBoundSprite.a(true);
            this.warnLabel.a(true);
            this.warnState = 0;
            this.dodgeWarn = false;
        }
    }
    
    /**
     * At screenState 6 this skips the count-up straight to the final distance.
     */
    @Override
    public final boolean a() {
        if (this.screenState == 6) {
            this.resultScoreLabel.a("" + this.distance);
            this.screenState = 7;
        }
        return false;
    }
    
    /**
     * velocityX is the horizontal component and velocityY the vertical one, and the larger
     * magnitude picks the axis. Input is ignored while the hero is in state 8 or 9.
     */
    @Override
    public final boolean a(final float velocityX, final float velocityY) {
        // Outside states 2 and 9 a fling does nothing at all.
        if ((this.screenState == 2 || this.screenState == 9) && this.hero.getState() != 9 && this.hero.getState() != 8) {
            // In the tutorial, gestures count only while actionReady is set. Slide and jump always
            // act, but they advance tutorialStep only when they match the step. Dash acts only at
            // step 2, and only for a horizontal fling with velocityX not above zero.
            if (this.screenState == 9 && this.actionReady) {
                // Example: velocityX -900 with velocityY 200 is horizontal and not above zero, so
                // at step 2 it dashes and at any other step it does nothing. velocityX 0 with
                // velocityY -300 falls to the jump branch.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (!(velocityX > 0.0f) && this.tutorialStep == 2) {
                        this.hero.dash();
                        this.tutorialStep = 3;
                        this.actionTicks = 0;
                        this.stateTicks = 0;
                        this.actionReady = false;
                        if (GameConfig.soundOn && !this.actionReady) {
                            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                        }
                    }
                }
                else if (velocityY > 0.0f) {
                    this.hero.slide();
                    if (this.tutorialStep == 1) {
                        this.tutorialStep = 2;
                        this.actionTicks = 0;
                        this.stateTicks = 0;
                        this.actionReady = false;
                        if (GameConfig.soundOn && !this.actionReady) {
                            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                        }
                    }
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Sound/hero_down.mp3", com.badlogic.gdx.b.b.class).a();
                    }
                }
                else {
                    this.hero.jump();
                    if (this.tutorialStep == 4) {
                        this.tutorialStep = 5;
                        this.actionTicks = 0;
                        this.stateTicks = 0;
                        this.actionReady = false;
                        if (GameConfig.soundOn && !this.actionReady) {
                            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                        }
                    }
                    else if (this.tutorialStep == 0) {
                        this.tutorialStep = 1;
                        this.actionTicks = 0;
                        this.stateTicks = 0;
                        this.actionReady = false;
                        if (GameConfig.soundOn && !this.actionReady) {
                            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                        }
                    }
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Sound/hero_jump.mp3", com.badlogic.gdx.b.b.class).a();
                    }
                }
            }
            // In a normal run any fling acts. A horizontal fling with velocityX above zero only
            // prints.
            if (this.screenState == 2 && this.hero.getState() != 9) {
                // Example: velocityX 100 with velocityY 600 is vertical and positive, so the hero
                // slides; velocityY -600 makes the hero jump instead.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0.0f) {
                        System.out.println("向左");
                    }
                    else {
                        System.out.println("向右");
                        this.hero.dash();
                    }
                }
                else if (velocityY > 0.0f) {
                    System.out.println("向下");
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Sound/hero_down.mp3", com.badlogic.gdx.b.b.class).a();
                    }
                    this.hero.slide();
                }
                else {
                    this.hero.jump();
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Sound/hero_jump.mp3", com.badlogic.gdx.b.b.class).a();
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * In libGDX key codes, 51 is W, 47 is S and 29 is A. These call jump, slide and dash in any
     * screenState and never advance a tutorial step. Space (62) attacks and queues an attack only
     * in state 2. Back (4) jumps to state 7 from states 5 and 6, or opens the menu in phase 1 from
     * states 2, 3 and 9, with the same values pause() uses. Home (3) only prints, plus a d() call
     * on horse_run when sound is on. Every key then goes to the base class.
     */
    @Override
    public final boolean a(final int keycode) {
        if (keycode == 51) {
            this.hero.jump();
        }
        if (keycode == 47) {
            this.hero.slide();
        }
        if (keycode == 29) {
            this.hero.dash();
        }
        if (keycode == 62 && this.screenState == 2) {
            this.hero.attack();
            this.attackQueued = true;
        }
        if (keycode == 4) {
            System.out.println("Back presss");
            if (GameConfig.soundOn) {
                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
            }
            if (this.screenState == 5 || this.screenState == 6) {
                this.screenState = 7;
            }
            else if (this.screenState == 2 || this.screenState == 3 || this.screenState == 9) {
                this.screenState = 3;
                this.phase = 1;
                this.phaseTimer = 0;
                this.panelBound.b(250.0f, 200.0f);
                this.homeButton.b(480.0f, 230.0f);
                this.restartButton.b(400.0f, 230.0f);
                this.continueButton.b(320.0f, 230.0f);
                this.panelBound.a(true);
                this.homeButton.a(true);
                this.restartButton.a(true);
                this.continueButton.a(true);
            }
        }
        if (keycode == 3) {
            System.out.println("Home presss");
            if (GameConfig.soundOn) {
                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
            }
        }
        return super.a(keycode);
    }
    
    @Override
    public final boolean a(final int screenX, final int screenY, final int pointer, final int button) {
        return super.a(screenX, screenY, pointer, button);
    }
    
    /**
     * Tap handler. In state 2, outside hero states 8 and 9, a tap calls hero.attack() and queues
     * an attack for fireAttack. In state 9 it does the same only while actionReady is set, and
     * moves step 3 to 4 and step 5 to 6; taps at other steps attack without advancing. At step 6,
     * whether just reached or already counting, it clears actionTicks, stateTicks and actionReady
     * and restores fadeScale. A tap during the countdown therefore restarts it when update re-arms
     * step 6, 90 frames later.
     */
    @Override
    public final boolean b() {
        if ((this.screenState == 2 || this.screenState == 9) && this.hero.getState() != 9 && this.hero.getState() != 8) {
            if (this.screenState == 2 && this.hero.getState() != 9) {
                this.hero.attack();
                this.attackQueued = true;
            }
            if (this.screenState == 9 && this.actionReady) {
                this.hero.attack();
                this.attackQueued = true;
                if (this.tutorialStep == 5) {
                    this.tutorialStep = 6;
                    this.actionTicks = 0;
                    this.stateTicks = 0;
                    this.actionReady = false;
                }
                else if (this.tutorialStep == 3) {
                    this.tutorialStep = 4;
                    this.actionTicks = 0;
                    this.stateTicks = 0;
                    this.actionReady = false;
                }
                if (this.tutorialStep == 6) {
                    this.actionTicks = 0;
                    this.fadeScale = 1.0f;
                    this.stateTicks = 0;
                    this.actionReady = false;
                }
                if (GameConfig.soundOn && !this.actionReady) {
                    GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                }
            }
        }
        return false;
    }
    
    /**
     * Builds everything once: both stages, HUD labels and banners, the menu, the result panel with
     * its listeners, the scene, the scenery, the hero and the speed effect. The spawner starts at
     * level 0 with LifeCounter's lives, and the combo starts at 16, the same value resetSpeed
     * later hands to gameScene.setSpeedLevel. State 1 and all the counters read by update and
     * render are set here.
     */
    @Override
    public final void create() {
        this.active = false;
        this.spawner = new SpawnSelector();
        this.mainStage = new com.badlogic.gdx.e.a.i(GameConfig.screenSize.e, GameConfig.screenSize.f);
        // uiStage is built with the object mainStage.f() returns, so both stages use the same one.
        this.uiStage = new com.badlogic.gdx.e.a.i(GameConfig.screenSize.e, GameConfig.screenSize.f, this.mainStage.f());
        (this.fpsLabel = new com.badlogic.gdx.e.a.a.b("FPS:" + com.badlogic.gdx.g.b.f() + " ,JavaHead:" + com.badlogic.gdx.g.a.c() + " ,NativeHeap:" + com.badlogic.gdx.g.a.d(), new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/cn.fnt"), com.badlogic.gdx.g.e.b("Font/cn.png")), com.badlogic.gdx.graphics.b.b))).b(500.0f, 0.0f);
        this.uiStage.a(this.fpsLabel);
        this.fpsLabel.a(false);
        this.levelLabel = new com.badlogic.gdx.e.a.a.b("levle", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/cn.fnt"), com.badlogic.gdx.g.e.b("Font/cn.png")), com.badlogic.gdx.graphics.b.b));
        this.levelLabel.b(400.0f, 450.0f);
        this.uiStage.a(this.levelLabel);
        this.levelLabel.a(false);
        this.lifeIcon = PublicAssets.manager.a("res/Public/public1 pack", v.class).a("life0");
        this.lifeIconAlt = PublicAssets.manager.a("res/Public/public1 pack", v.class).a("life1");
        (this.warnBoundSprite = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("bound3"))).b(-60.0f, 300.0f);
        this.uiStage.a(this.warnBoundSprite);
        this.warnBoundSprite.a(false);
        (this.signSprite = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("Anim/sign pack", v.class).a("sign0"))).b(800.0f, 300.0f);
        this.uiStage.a(this.signSprite);
        this.signSprite.a(false);
        (this.warnLabel = new com.badlogic.gdx.e.a.a.b("", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/cn.fnt"), com.badlogic.gdx.g.e.b("Font/cn.png")), com.badlogic.gdx.graphics.b.b))).b(-40.0f, 310.0f);
        this.uiStage.a(this.warnLabel);
        (this.finishBoundSprite = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("bound4"))).b(900.0f, 300.0f);
        this.uiStage.a(this.finishBoundSprite);
        this.finishBoundSprite.a(false);
        (this.distanceLabel = new com.badlogic.gdx.e.a.a.b("", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/cn.fnt"), com.badlogic.gdx.g.e.b("Font/cn.png")), com.badlogic.gdx.graphics.b.b))).b(860.0f, 310.0f);
        this.uiStage.a(this.distanceLabel);
        (this.bloodIcon = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("blood"))).b(10.0f, 420.0f);
        this.uiStage.a(this.bloodIcon);
        (this.coinLabel = new com.badlogic.gdx.e.a.a.b("" + this.spawner.getScore(), new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/score.fnt"), com.badlogic.gdx.g.e.b("Font/score.png")), com.badlogic.gdx.graphics.b.b))).b(10.0f, 400.0f);
        (this.meterLabel = new com.badlogic.gdx.e.a.a.b("", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/time.fnt"), com.badlogic.gdx.g.e.b("Font/time.png")), com.badlogic.gdx.graphics.b.b))).b(450.0f, 450.0f);
        this.uiStage.a(this.meterLabel);
        (this.pauseButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("pause"))).b(LevelData.pauseButtonPosition.e, LevelData.pauseButtonPosition.f);
        // The pause button, the three menu buttons and the result panel each get a listener built
        // around this screen.
        this.pauseButton.a(new HorseButtonListener(this));
        this.pauseButton.f();
        this.uiStage.a(this.pauseButton);
        (this.panelBound = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("bound0"))).b(250.0f, 200.0f);
        this.uiStage.a(this.panelBound);
        (this.homeButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("home"))).b(480.0f, 230.0f);
        this.uiStage.a(this.homeButton);
        this.homeButton.a(new MenuButtonListener(this));
        (this.restartButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("restart"))).b(400.0f, 230.0f);
        this.uiStage.a(this.restartButton);
        this.restartButton.a(new StartButtonListener(this));
        (this.continueButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("continue"))).b(320.0f, 230.0f);
        this.uiStage.a(this.continueButton);
        this.continueButton.a(new ContinueButtonListener(this));
        this.panelBound.a(false);
        this.homeButton.a(false);
        this.restartButton.a(false);
        this.continueButton.a(false);
        (this.statisticPanel = new AboutSprite(this.panelPosition.e, 680.0f, "res/Public/statistic2.sprite", new ac(PublicAssets.manager.a("res/Public/public.png", com.badlogic.gdx.graphics.p.class)))).a(false);
        this.uiStage.a(this.statisticPanel);
        this.statisticPanel.a(new OptionButtonListener(this));
        (this.resultScoreLabel = new com.badlogic.gdx.e.a.a.b("0", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/score.fnt"), com.badlogic.gdx.g.e.b("Font/score.png")), com.badlogic.gdx.graphics.b.b))).b(300.0f, 260.0f);
        this.resultScoreLabel.a(false);
        this.uiStage.a(this.resultScoreLabel);
        (this.dodgeLabel = new com.badlogic.gdx.e.a.a.b("0", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/score1.fnt"), com.badlogic.gdx.g.e.b("Font/score1.png")), com.badlogic.gdx.graphics.b.b))).b(400.0f, 200.0f);
        this.dodgeLabel.a(false);
        this.uiStage.a(this.dodgeLabel);
        (this.killLabel = new com.badlogic.gdx.e.a.a.b("1", new com.badlogic.gdx.e.a.a.c(new a_2(com.badlogic.gdx.g.e.b("Font/score1.fnt"), com.badlogic.gdx.g.e.b("Font/score1.png")), com.badlogic.gdx.graphics.b.b))).b(400.0f, 170.0f);
        this.killLabel.a(false);
        this.uiStage.a(this.killLabel);
        this.spawner.setLevel(this.levelIndex);
        this.spawner.setLives(LifeCounter.INSTANCE.getLives());
        ComboCounter.INSTANCE.setCombo(16);
        this.gameScene = new GameScene();
        this.mainStage.a(this.gameScene);
        // screenState 1 starts the intro. warnState 4 and signState 3 keep both banners idle.
        this.screenState = 1;
        this.actionReady = false;
        this.stunned = false;
        this.warnState = 4;
        this.signState = 3;
        this.levelIndex = 0;
        this.tickCount = 0;
        this.waitingDanger = false;
        this.waitingDangerAlt = false;
        (this.backgroundActor = new com.badlogic.gdx.e.a.a.a(new ac(GameAssets.manager.a("Actor/bg1.png", com.badlogic.gdx.graphics.p.class)))).b(260.0f, 35.0f);
        this.mainStage.a(this.backgroundActor);
        this.houseActor = new AboutSprite(240.0f, 150.0f, "Actor/house.sprite", new ac(GameAssets.manager.a("Actor/house.png", com.badlogic.gdx.graphics.p.class)));
        this.mainStage.a(this.houseActor);
        (this.hero = new Hero()).applyLevelSpeed();
        this.hero.a(false);
        this.hero.b(300.0f);
        this.hero.c(180.0f);
        this.hero.b(this.hero.h(), this.hero.i());
        this.mainStage.a(this.hero);
        this.hero.a(this.mainStage.b().b - 1);
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).a(true);
            GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).a();
        }
        // hide() passes 1.0 or 0.0 to a on BG0 and horse_run, chosen by GameConfig.soundOn.
        this.hide();
        this.bottomBarHeight = 70;
        this.introBarHeight = 240;
        this.levelData = new HinderInfoLoader();
        (this.effectTemplate = new com.badlogic.gdx.graphics.g2d.h()).a(com.badlogic.gdx.g.e.b("res/11"), com.badlogic.gdx.g.e.b("res"));
        this.effects = new ArrayList();
        this.phase = 0;
        this.phaseTimer = 0;
        this.stateTicks = 0;
        this.actionReady = false;
        this.killCount = 0;
        this.dodgeCount = 0;
        this.killWarn = false;
        this.dodgeWarn = false;
        // The first weighted pick in state 2 comes when tickCount reaches 90.
        this.nextEventDelay = 90;
        this.hintShown = false;
        (this.speedEffect = new AboutSprite(350.0f, 180.0f, "Anim/speed.sprite", new ac(GameAssets.manager.a("Anim/speed.png", com.badlogic.gdx.graphics.p.class)))).a(false);
        this.mainStage.a(this.speedEffect);
    }
    
    /**
     * Builds a new o on every resume and adds, in this order, this screen, mainStage, uiStage and
     * a d.a made around this screen. The result is handed to g.d.a.
     */
    @Override
    public final void resume() {
        final com.badlogic.gdx.o multiplexer = new com.badlogic.gdx.o();
        multiplexer.a(this);
        multiplexer.a(this.mainStage);
        multiplexer.a(this.uiStage);
        multiplexer.a(new com.badlogic.gdx.d.a(this));
        com.badlogic.gdx.g.d.a(multiplexer);
    }
    
    /**
     * Calls d() on BG0 through GameAssets.manager first, then GameAssets.dispose().
     */
    @Override
    public final void dispose() {
        GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).d();
        GameAssets.dispose();
    }
    
    /**
     * One frame of logic. The effects advance first, then the screenState branch runs. The flash
     * fade and uiStage.a come last and run whatever the state.
     */
    @Override
    public final void update() {
        for (int size = this.effects.size(), i = 0; i < size; ++i) {
            ((com.badlogic.gdx.graphics.g2d.h)this.effects.get(i)).a(com.badlogic.gdx.g.b.e());
        }
        // Removing at j and then stepping both j and size back by one lets the effect that slid
        // into slot j be checked on the next pass.
        int size2 = this.effects.size();
        for (int j = 0; j < size2; ++j) {
            if (((com.badlogic.gdx.graphics.g2d.h)this.effects.get(j)).b()) {
                this.effects.remove(j);
                --j;
                --size2;
            }
        }
        this.fpsLabel.a("FPS:" + com.badlogic.gdx.g.b.f() + " ,JavaHead:" + com.badlogic.gdx.g.a.c());
        this.levelLabel.a("level= " + this.levelIndex);
        // screenState drives the screen. 1 is the intro, 2 the normal run, 3 the pause menu, 4
        // waiting for the death animation, 5 the result panel dropping in, 6 the score count-up
        // and 7 the settled results. 8 only keeps the stage and banners going, and 9 is the
        // tutorial.
        switch (this.screenState) {
            case 1: {
                // stateFrames, not declared in this class, counts frames in states 1, 2 and 9.
                ++this.stateFrames;
                this.introBarHeight -= 5;
                // The intro ends after 48 frames (240 / 5). returnToTutorial records which run mode
                // to return to after the pause menu.
                if (this.introBarHeight <= 0) {
                    this.introBarHeight = 0;
                    if (this.tutorial) {
                        this.screenState = 9;
                        this.returnToTutorial = true;
                    }
                    else {
                        this.screenState = 2;
                        this.returnToTutorial = false;
                    }
                    this.houseActor.play();
                    this.hero.a(true);
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Sound/hero_appr.mp3", com.badlogic.gdx.b.b.class).a();
                        GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a(true);
                        GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();
                        break;
                    }
                    break;
                }
                break;
            }
            case 2: {
                this.houseActor.b(this.houseActor.h() - 16.0f);
                this.backgroundActor.b(this.backgroundActor.h() - 16.0f);
                this.houseActor.b(this.houseActor.h(), this.houseActor.i());
                this.backgroundActor.b(this.backgroundActor.h(), this.backgroundActor.i());
                ++this.frameTick;
                // Example: frameTick 1000 and 1001 both give distance 500, because integer
                // division rounds down.
                this.distance = this.frameTick / 2;
                ++this.stateFrames;
                // Spawning and hit tests pause during a speed-up (hero state 9) and during a stun.
                // Pruning, attack firing, the life copy, the banners and the stage keep running.
                if (this.hero.getState() != 9 && !this.stunned) {
                    this.updateSpawning();
                    this.checkObstacles();
                    this.checkCollisions();
                }
                // stunTicks only counts while stunned is set, so a stun lasts 60 frames.
                if (this.stunned) {
                    ++this.stunTicks;
                    if (this.stunTicks >= 60) {
                        this.stunTicks = 0;
                        this.stunned = false;
                    }
                }
                this.removeOffscreen();
                this.fireAttack();
                this.refreshLife();
                // Sign banner. Stage 1 adds 12 to signFrame and takes 10 from h() per frame, so it
                // ends after 9 frames (108 ≥ 100), 90 units from 800, at 710. Stage 2 waits 60
                // frames, then gives a(false) and parks in stage 3.
                switch (this.signState) {
                    case 0: {
                        this.signSprite.b(800.0f, 330.0f);
                        this.signState = 1;
                        break;
                    }
                    case 1: {
                        this.signFrame += 12;
                        this.signSprite.b(this.signSprite.h() - 10.0f, this.signSprite.i());
                        if (this.signFrame >= 100) {
                            this.signFrame = 0;
                            this.signState = 2;
                            break;
                        }
                        break;
                    }
                    case 2: {
                        --this.signTimer;
                        if (this.signTimer <= 0) {
                            this.signTimer = 60;
                            this.signState = 3;
                            this.signSprite.a(false);
                            break;
                        }
                        break;
                    }
                }
                this.updateWarning();
                this.checkMilestone();
                this.updateSpecialPhase();
                // Distance banner. Stage 1 takes 20 from both h() values for 9 frames, 180 units,
                // so the label goes from 830 to 650. The frame sprite starts from 900, set in
                // create, the first time, and from 800 after each reset. Stage 2 holds for 60
                // frames, and stage 3 lowers distanceAlpha by 0.1 and adds 2 to the label's i()
                // per frame before parking in stage 4.
                switch (this.distanceState) {
                    case 0: {
                        this.distanceLabel.b(830.0f, 330.0f);
                        this.distanceState = 1;
                        break;
                    }
                    case 1: {
                        this.distanceFrame += 12;
                        this.distanceLabel.b(this.distanceLabel.h() - 20.0f, this.distanceLabel.i());
                        this.finishBoundSprite.b(this.finishBoundSprite.h() - 20.0f, this.finishBoundSprite.i());
                        if (this.distanceFrame >= 100) {
                            this.distanceFrame = 0;
                            this.distanceState = 2;
                            break;
                        }
                        break;
                    }
                    case 2: {
                        --this.distanceTimer;
                        if (this.distanceTimer <= 0) {
                            this.distanceTimer = 60;
                            this.distanceState = 3;
                            break;
                        }
                        break;
                    }
                    case 3: {
                        this.distanceAlpha -= 0.1f;
                        this.distanceLabel.f(this.distanceAlpha);
                        this.distanceLabel.b(this.distanceLabel.h(), this.distanceLabel.i() + 2.0f);
                        this.finishBoundSprite.f(this.distanceAlpha);
                        if (this.distanceAlpha <= 0.0f) {
                            this.finishBoundSprite.a(false);
                            this.distanceLabel.a(false);
                            this.distanceState = 4;
                            this.distanceAlpha = 1.0f;
                            this.distanceLabel.f(this.distanceAlpha);
                            this.finishBoundSprite.f(this.distanceAlpha);
                            this.distanceLabel.b(800.0f, this.distanceLabel.i());
                            this.finishBoundSprite.b(800.0f, this.finishBoundSprite.i());
                            break;
                        }
                        break;
                    }
                }
                // After a kill, hitFlash stays set for 30 frames. Then resetFlash calls
                // gameScene.setSpeedLevel(resetSpeed).
                if (this.hitFlash) {
                    --this.flashFrames;
                    if (this.flashFrames <= 0) {
                        this.hitFlash = false;
                        this.flashFrames = 30;
                        this.resetFlash();
                    }
                }
                if (this.hintShown) {
                    ++this.hintTicks;
                    if (this.hintTicks > 40) {
                        this.hintShown = false;
                    }
                }
                this.mainStage.a(com.badlogic.gdx.g.b.e());
                this.coinLabel.a(new StringBuilder(String.valueOf(this.spawner.getScore())).append("  M").toString());
                this.meterLabel.a(new StringBuilder(String.valueOf(this.distance)).append("   M").toString());
                break;
            }
            case 3: {
                // mainStage.a is not called in any phase of state 3. Phase 0 uses phaseTimer
                // squared: restartButton reaches 256 on frame 16 and is set to 230 on frame 17.
                // The panel follows 480 − t², giving 224 on frame 16 and 191 on frame 17, so on
                // frame 18 it is set to 200 and phase becomes 1. The home and continue buttons
                // follow 800 − t² and t², and on that same frame 18 they pass 480 and 320.
                if (this.phase == 0) {
                    ++this.phaseTimer;
                    if (this.restartButton.i() < 230.0f) {
                        this.restartButton.b(this.restartButton.h(), this.phaseTimer * this.phaseTimer);
                    }
                    else {
                        this.restartButton.b(this.restartButton.h(), 230.0f);
                    }
                    if (this.homeButton.h() > 480.0f) {
                        this.homeButton.b(800 - this.phaseTimer * this.phaseTimer, this.homeButton.i());
                    }
                    else {
                        this.homeButton.b(480.0f, this.homeButton.i());
                    }
                    if (this.continueButton.h() < 320.0f) {
                        this.continueButton.b(this.phaseTimer * this.phaseTimer, this.continueButton.i());
                    }
                    else {
                        this.continueButton.b(320.0f, this.continueButton.i());
                    }
                    if (this.panelBound.i() >= 200.0f) {
                        this.panelBound.b(this.panelBound.h(), 480 - this.phaseTimer * this.phaseTimer);
                        break;
                    }
                    this.panelBound.b(this.panelBound.h(), 200.0f);
                    this.phase = 1;
                    break;
                }
                else if (this.phase != 1) {
                    // Phase 2 drops everything by the square of phaseTimer until the panel is
                    // below -200. That happens on frame 21 (200 − 441). The screen then returns to
                    // the mode saved in returnToTutorial and hides the menu. Phase 3 is the same
                    // drop, but then queues a fresh HorseRunScreen with the same tutorial flag.
                    if (this.phase == 2) {
                        ++this.phaseTimer;
                        this.panelBound.b(this.panelBound.h(), 200 - this.phaseTimer * this.phaseTimer);
                        this.homeButton.b(this.homeButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        this.restartButton.b(this.restartButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        this.continueButton.b(this.continueButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        if (this.panelBound.i() < -200.0f) {
                            if (this.returnToTutorial) {
                                this.screenState = 9;
                            }
                            else {
                                this.screenState = 2;
                            }
                            this.setMenuLayout(1);
                            break;
                        }
                        break;
                    }
                    else if (this.phase == 3) {
                        ++this.phaseTimer;
                        this.panelBound.b(this.panelBound.h(), 200 - this.phaseTimer * this.phaseTimer);
                        this.homeButton.b(this.homeButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        this.restartButton.b(this.restartButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        this.continueButton.b(this.continueButton.h(), 230 - this.phaseTimer * this.phaseTimer);
                        if (this.panelBound.i() < -200.0f) {
                            this.screenState = 2;
                            this.setMenuLayout(1);
                            if (this.tutorial) {
                                GameApp.queueScreen(new HorseRunScreen(true));
                                break;
                            }
                            GameApp.queueScreen(new HorseRunScreen(false));
                            break;
                        }
                        break;
                    }
                    else {
                        break;
                    }
                }
                else {
                    // Phase 1 moves nothing.
                    break;
                }
            }
            case 4: {
                // mainStage.a still runs below in state 4, so the hero's death action keeps
                // playing. Once hero.isDeathFinished() is true, state 5 and the result panel take
                // over.
                if (this.hero.isDeathFinished()) {
                    this.screenState = 5;
                    this.statisticPanel.a(true);
                    this.pauseButton.a(false);
                    this.resultTimer = 0;
                    Settings.load();
                    // A new best must beat GameConfig.currentIndex outright; an equal distance is
                    // not saved and the panel is not refreshed.
                    if (this.distance > GameConfig.currentIndex) {
                        GameConfig.currentIndex = this.distance;
                        Settings.save();
                        this.statisticPanel.refresh();
                        System.out.println("12 = " + GameConfig.currentIndex);
                    }
                    if (GameConfig.soundOn) {
                        GameAssets.manager.a("Music/Successful.mp3", com.badlogic.gdx.b.a.class).a(false);
                        GameAssets.manager.a("Music/Successful.mp3", com.badlogic.gdx.b.a.class).a();
                    }
                    GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).d();
                }
                this.mainStage.a(com.badlogic.gdx.g.b.e());
                break;
            }
            case 5: {
                ++this.resultTimer;
                // The panel drops as 480 − resultTimer² until it reaches panelPosition.f (100). On
                // frame 20 that gives 80, so it snaps to 100 and the labels appear.
                // resultScoreLabel is centred on x 400 by subtracting half of t().a.
                if (this.statisticPanel.i() > this.panelPosition.f) {
                    this.statisticPanel.c(480 - this.resultTimer * this.resultTimer);
                    this.statisticPanel.b(this.statisticPanel.h(), this.statisticPanel.i());
                }
                else {
                    this.statisticPanel.c(this.panelPosition.f);
                    this.statisticPanel.b(this.statisticPanel.h(), this.statisticPanel.i());
                    this.resultScoreLabel.a("" + this.distance);
                    this.resultScoreLabel.b(400.0f - this.resultScoreLabel.t().a / 2.0f);
                    this.resultScoreLabel.b(this.resultScoreLabel.h(), this.resultScoreLabel.i());
                    this.resultScoreLabel.a(true);
                    this.dodgeLabel.a("" + this.dodgeCount);
                    this.killLabel.a("" + this.killCount);
                    this.dodgeLabel.a(true);
                    this.killLabel.a(true);
                    this.screenState = 6;
                }
                this.resultScoreLabel.a("" + this.distance);
                this.updateWarning();
                this.checkMilestone();
                break;
            }
            case 6: {
                // Count-up example: with distance 1234, displayedScore passes it on frame 124
                // (1240), and the label is set to the exact 1234 before state 7.
                this.displayedScore += 10;
                this.resultScoreLabel.a("" + this.displayedScore);
                if (this.displayedScore >= this.distance) {
                    this.resultScoreLabel.a("" + this.distance);
                    this.screenState = 7;
                }
                this.mainStage.a(com.badlogic.gdx.g.b.e());
                this.updateWarning();
                this.checkMilestone();
                break;
            }
            case 7: {
                this.resultScoreLabel.a("" + this.distance);
                this.updateWarning();
                this.checkMilestone();
                // State 7 passes panelPosition.f to c every frame, the value state 5 ends on. A
                // jump here by Back from state 5 or 6, or by a() from state 6, therefore ends with
                // the panel at that value as well.
                this.statisticPanel.c(this.panelPosition.f);
                this.statisticPanel.b(this.statisticPanel.h(), this.statisticPanel.i());
                this.mainStage.a(com.badlogic.gdx.g.b.e());
                break;
            }
            case 8: {
                this.updateWarning();
                this.checkMilestone();
                this.mainStage.a(com.badlogic.gdx.g.b.e());
                break;
            }
            case 9: {
                // tutorial run: each step spawns one event and waits for the matching gesture
                this.houseActor.b(this.houseActor.h() - 16.0f);
                this.backgroundActor.b(this.backgroundActor.h() - 16.0f);
                this.houseActor.b(this.houseActor.h(), this.houseActor.i());
                this.backgroundActor.b(this.backgroundActor.h(), this.backgroundActor.i());
                ++this.stateFrames;
                ++this.stateTicks;
                // mainStage.a is skipped while a step waits for its gesture. The scenery lines
                // above and the checks below still run.
                if (!this.actionReady) {
                    this.mainStage.a(com.badlogic.gdx.g.b.e());
                }
                // updateSpawning is not called here. In the tutorial, events come only from the
                // tutorialStep steps below.
                this.checkObstacles();
                this.checkCollisions();
                this.removeOffscreen();
                this.fireAttack();
                this.refreshLife();
                this.updateWarning();
                this.updateSpecialPhase();
                if (this.hitFlash) {
                    --this.flashFrames;
                    if (this.flashFrames <= 0) {
                        this.hitFlash = false;
                        this.flashFrames = 30;
                        this.resetFlash();
                    }
                }
                // Each step spawns its event at stateTicks 50. It then waits from tick 95 or 100,
                // or from tick 90 for the countdown. The gestures in a(float, float) and the taps
                // in b() move tutorialStep on and reset stateTicks. The step order is: 0 obstacle
                // 200 with jump, 1 obstacle 203 with slide, 2 obstacle 214 with dash, 3 enemy 100
                // with tap, 4 enemy 101 with jump, 5 enemy 103 with tap, 6 countdown, 7 leave.
                switch (this.tutorialStep) {
                    case 0: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(200);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 100) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 1: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(203);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 100) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 2: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(214);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 95) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 3: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(100);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 95) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 4: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(101);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 95) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 5: {
                        if (this.stateTicks == 50) {
                            this.spawnEvent(103);
                            this.actionTicks = 0;
                        }
                        if (this.stateTicks == 95) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                            }
                            break;
                        }
                        break;
                    }
                    // fadeScale is reset at actionTicks 30, 60 and 90, so each countdown digit
                    // drawn in render() starts at full size. actionTicks itself advances in
                    // render(), one per draw.
                    case 6: {
                        if (this.stateTicks == 90) {
                            this.actionReady = true;
                            if (GameConfig.soundOn) {
                                GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();
                            }
                            this.actionTicks = 0;
                            this.fadeScale = 1.0f;
                        }
                        if (this.actionReady) {
                            if (this.actionTicks == 30) {
                                this.fadeScale = 1.0f;
                                break;
                            }
                            if (this.actionTicks == 60) {
                                this.fadeScale = 1.0f;
                                break;
                            }
                            if (this.actionTicks == 90) {
                                this.fadeScale = 1.0f;
                                break;
                            }
                            break;
                        }
                        else {
                            break;
                        }
                    }
                    // Settings.load() runs first so the check sees the saved best distance. If
                    // that best is above 1500 and Config.enabled is false, the game goes to
                    // MenuScreen. Otherwise a normal run (tutorial false) starts.
                    case 7: {
                        Settings.load();
                        if (!Config.enabled && GameConfig.currentIndex > 1500) {
                            this.paused = true;
                            GameApp.queueScreen(new MenuScreen());
                        }
                        else {
                            GameApp.queueScreen(new HorseRunScreen(false));
                        }
                        if (GameConfig.soundOn) {
                            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
                            break;
                        }
                        break;
                    }
                }
                break;
            }
        }
        // The flash fade runs whatever the state: flashAlpha drops 0.05 per frame, so a flash
        // started at 1.0 lasts about 20 frames. flashing is then cleared and flashAlpha is put
        // back to 1.
        if (this.flashing) {
            this.flashAlpha -= 0.05;
            if (this.flashAlpha <= 0.0f) {
                this.flashAlpha = 1.0f;
                this.flashing = false;
            }
        }
        this.uiStage.a(com.badlogic.gdx.g.b.e());
    }
    
    /**
     * Layers one frame in this order: mainStage, the intro bars in state 1, the effects, the two
     * fixed bars, uiStage, one life icon per life, the flash overlay, and last the tutorial hints.
     * The tutorial branches also advance actionTicks, so hint and countdown timing follow the
     * number of render calls.
     */
    @Override
    public final void render() {
        this.mainStage.a();
        if (this.screenState == 1) {
            GameApp.spriteBatch.b();
            GameApp.spriteBatch.a();
            // During the intro (screenState 1), two black bars of introBarHeight cover the top
            // and bottom. update shrinks them by 5 per frame, so 240 reaches 0 after 48 frames.
            GameApp.spriteBatch.a(GameAssets.manager.a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class), 0.0f, 0.0f, 800.0f, this.introBarHeight, 0, 0, 1, 1, false);
            GameApp.spriteBatch.a(GameAssets.manager.a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class), 0.0f, GameConfig.screenSize.f - this.introBarHeight, 800.0f, this.introBarHeight, 0, 0, 1, 1, false);
            GameApp.spriteBatch.b();
            GameApp.spriteBatch.a();
        }
        GameApp.flushBatch();
        for (int size = this.effects.size(), i = 0; i < size; ++i) {
            ((com.badlogic.gdx.graphics.g2d.h)this.effects.get(i)).a(GameApp.spriteBatch);
        }
        GameApp.flushBatch();
        GameApp.spriteBatch.b();
        GameApp.spriteBatch.a();
        GameApp.spriteBatch.a(GameAssets.manager.a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class), 0.0f, 0.0f, 800.0f, this.bottomBarHeight, 0, 0, 1, 1, false);
        GameApp.spriteBatch.a(GameAssets.manager.a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class), 0.0f, GameConfig.screenSize.f - this.bottomBarHeight, 800.0f, this.bottomBarHeight, 0, 0, 1, 1, false);
        GameApp.spriteBatch.b();
        GameApp.spriteBatch.a();
        if (this.screenState != 7 || this.screenState != 5) {
            this.uiStage.a();
        }
        GameApp.flushBatch();
        GameApp.spriteBatch.a(1.0f, 1.0f, 1.0f, 1.0f);
        // Life icons start at 30 and step by lifeIcon.j() + 2. With a j() of 40, three lives sit
        // at 30, 72 and 114, all at 16.
        for (int j = 0; j < this.lifeCount; ++j) {
            GameApp.spriteBatch.a(this.lifeIcon, (this.lifeIcon.j() + 2) * j + 30, 16.0f);
        }
        GameApp.flushBatch();
        // The overlay uses flashAlpha as its fourth color value. flashType picks blood.png for 1,
        // White.png for 0 and black.png for 2.
        if (this.flashing || this.showBlood) {
            GameApp.flushBatch();
            GameApp.spriteBatch.a(1.0f, 1.0f, 1.0f, this.flashAlpha);
            if (this.flashType == 1) {
                DrawUtil.drawFullScreen(GameAssets.manager.a("res/Sa/blood.png", com.badlogic.gdx.graphics.p.class));
            }
            else if (this.flashType == 0) {
                DrawUtil.drawFullScreen(GameAssets.manager.a("res/Sa/White.png", com.badlogic.gdx.graphics.p.class));
            }
            else if (this.flashType == 2) {
                DrawUtil.drawFullScreen(GameAssets.manager.a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class));
            }
            GameApp.flushBatch();
        }
        if (this.screenState == 9) {
            switch (this.tutorialStep) {
                case 0: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 350.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 250.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help2"), 550.0f, 280.0f);
                        // help4 appears from the fourth draw (actionTicks 20). Its second value is
                        // 350 − actionTicks, falling from 330 to 260 once the cap of 90 holds.
                        if (this.actionTicks >= 20) {
                            GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 650.0f, 350 - this.actionTicks);
                        }
                        if (this.actionTicks > 90) {
                            this.actionTicks = 90;
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 1: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 350.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 250.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help5"), 550.0f, 280.0f);
                        if (this.actionTicks >= 20) {
                            // Here the second value rises instead: actionTicks + 250, from 270 up
                            // to 340.
                            GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 650.0f, this.actionTicks + 250);
                        }
                        if (this.actionTicks > 90) {
                            this.actionTicks = 90;
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 2: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help3"), 400.0f, 300.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 600.0f, 300.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help0"), 450.0f, 250.0f);
                        if (this.actionTicks >= 20) {
                            // For the dash step the first value falls instead: 600 − actionTicks,
                            // from 580 down to 510.
                            GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 600 - this.actionTicks, 300.0f);
                        }
                        if (this.actionTicks > 90) {
                            this.actionTicks = 90;
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 3: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help3"), 590.0f, 300.0f);
                        // This step has no cap at 90, so actionTicks keeps growing while the hint
                        // is up. From 50 on, multiples of 15 (every third draw) use 320 and the
                        // others use 316.
                        if (this.actionTicks >= 50) {
                            if (this.actionTicks % 3 == 0) {
                                GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 590.0f, 320.0f);
                            }
                            else {
                                GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 590.0f, 316.0f);
                            }
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 4: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 350.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help1"), 500.0f, 250.0f);
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help2"), 550.0f, 280.0f);
                        if (this.actionTicks >= 20) {
                            GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 650.0f, 350 - this.actionTicks);
                        }
                        if (this.actionTicks > 90) {
                            this.actionTicks = 90;
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 5: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        this.actionTicks += 5;
                        GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help3"), 590.0f, 300.0f);
                        // Same alternation as step 3, but capped at 90 below. 90 is a multiple of
                        // 15, so once capped, help4 stays at 320.
                        if (this.actionTicks >= 50) {
                            if (this.actionTicks % 3 == 0) {
                                GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 590.0f, 320.0f);
                            }
                            else {
                                GameApp.spriteBatch.a(PublicAssets.manager.a("res/Public/help pack", v.class).a("help4"), 590.0f, 316.0f);
                            }
                        }
                        if (this.actionTicks > 90) {
                            this.actionTicks = 90;
                        }
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        break;
                    }
                    break;
                }
                case 6: {
                    if (this.actionReady) {
                        GameApp.spriteBatch.b();
                        GameApp.spriteBatch.a();
                        if (this.actionReady) {
                            ++this.actionTicks;
                            // The first draw is actionTicks 1, because the increment comes first.
                            // Ticks 1 to 10 show 3, 30 to 40 show 2 and 60 to 70 show 1, with
                            // nothing in between. At 71 tutorialStep becomes 7, which update then
                            // acts on.
                            if (this.actionTicks >= 0 && this.actionTicks <= 10) {
                                DrawUtil.drawCentered(PublicAssets.manager.a("res/Public/public1 pack", v.class).a("3"), 400.0f, 240.0f, 100.0f * this.fadeScale, 100.0f * this.fadeScale);
                                this.fadeScale -= 0.02f;
                            }
                            else if (this.actionTicks >= 30 && this.actionTicks <= 40) {
                                DrawUtil.drawCentered(PublicAssets.manager.a("res/Public/public1 pack", v.class).a("2"), 400.0f, 240.0f, 100.0f * this.fadeScale, 100.0f * this.fadeScale);
                                this.fadeScale -= 0.02f;
                            }
                            else if (this.actionTicks >= 60 && this.actionTicks <= 70) {
                                DrawUtil.drawCentered(PublicAssets.manager.a("res/Public/public1 pack", v.class).a("1"), 400.0f, 240.0f, 100.0f * this.fadeScale, 100.0f * this.fadeScale);
                                this.fadeScale -= 0.02f;
                            }
                            else if (this.actionTicks >= 70) {
                                this.tutorialStep = 7;
                            }
                            GameApp.spriteBatch.b();
                            GameApp.spriteBatch.a();
                            break;
                        }
                        break;
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * As with Back during play, the menu appears at once in its resting layout (phase 1) instead
     * of sliding in. The intro, death and results carry on as they were.
     */
    @Override
    public final void pause() {
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).d();
        }
        if (this.screenState != 2 && this.screenState != 3 && this.screenState != 9) {
            return;
        }
        this.screenState = 3;
        this.phase = 1;
        this.phaseTimer = 0;
        this.panelBound.b(250.0f, 200.0f);
        this.homeButton.b(480.0f, 230.0f);
        this.restartButton.b(400.0f, 230.0f);
        this.continueButton.b(320.0f, 230.0f);
        this.panelBound.a(true);
        this.homeButton.a(true);
        this.restartButton.a(true);
        this.continueButton.a(true);
    }
    
    /**
     * Passes 1.0 to a on BG0 and horse_run when GameConfig.soundOn is set, and 0.0 otherwise.
     * create calls it right after starting BG0.
     */
    @Override
    public final void hide() {
        if (GameConfig.soundOn) {
            GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).a(1.0f);
            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a(1.0f);
        }
        else {
            GameAssets.manager.a("Music/BG0.mp3", com.badlogic.gdx.b.a.class).a(0.0f);
            GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a(0.0f);
        }
    }
}

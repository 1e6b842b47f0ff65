/*
 * Drives the main menu. create builds a stage with the logo, a best-score label, seven buttons and
 * the about panel, and gives each button a listener class from this package. Those listeners share
 * the package-visible fields screenState, stateFrames, buttonsEnabled and the button references
 * with this screen. Each frame, update moves the buttons for the current state, fades out once the
 * start button falls past y 0, and swings the background layers. render draws six layers, then the
 * stage, then the black fade.
 */
package com.ly.a10.cg;

import android.os.Message;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.v;
import com.ly.a10.MainActivity;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.MenuAssets;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.config.Config;
import com.ly.a10.app.GameApp;
import com.ly.a10.sprite.AboutSprite;
import com.ly.a10.util.DrawUtil;

public final class MenuScreen extends BaseScreen implements com.badlogic.gdx.d.c {
    /**
     * Both fades share fadeProgress, adding 0.05 per frame, so from 0 the black overlay turns
     * opaque after about 20 frames.
     */
    private boolean fadingToGame = false;
    private boolean fadingToHelp = false;
    private float fadeProgress = 0.0F;
    /**
     * One offset per background layer. Only entries 3 to 5 are changed by update.
     */
    private float[] waveOffsets;
    /**
     * waveDirection is 1 while the offsets grow and 0 while they shrink. It starts at 0, so entry
     * 3 first falls from 0 to -30 over about 300 frames.
     */
    private int waveDirection;
    private com.badlogic.gdx.e.a.a.a logoButton = null;
    com.badlogic.gdx.e.a.a.a startButton = null;
    com.badlogic.gdx.e.a.a.a exitButton = null;
    com.badlogic.gdx.e.a.a.a aboutButton = null;
    private com.badlogic.gdx.e.a.a.a spareButton = null;
    com.badlogic.gdx.e.a.a.a helpButton = null;
    com.badlogic.gdx.e.a.a.a cgButton = null;
    com.badlogic.gdx.e.a.a.a moreButton = null;
    AboutSprite aboutSprite = null;
    com.badlogic.gdx.e.a.a.a musicButton = null;
    private com.badlogic.gdx.e.a.i stage = null;
    private com.badlogic.gdx.e.a.a.b highScoreLabel = null;
    /**
     * This flag gates the CG and music buttons. update clears it on every state 0 frame and sets
     * it when the exit button settles. CgListener clears it when it queues its loading screen.
     */
    boolean buttonsEnabled;

    /**
     * Called from the end of create, after musicButton exists, because it sets that button's icon
     * from the setting read by Settings.load. The music calls run only when e() on the track
     * returns false. hide runs twice, and only the second call follows the loaded setting.
     */
    private void loadAssets() {
        if (!PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).e()) {
            PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a(true);
            PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a();
        }

        hide();
        active = false;
        waveOffsets = new float[6];

        for (int i = 0; i < 6; ++i) {
            waveOffsets[i] = 0.0F;
        }

        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("0").a(false, true);
        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("1").a(false, true);
        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("2").a(false, true);
        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("3").a(false, true);
        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("4").a(false, true);
        MenuAssets.manager.a("res/CG/c0 pack", v.class).a("5").a(false, true);
        Settings.load();
        if (GameConfig.soundOn) {
            musicButton.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("musicon"));
        } else {
            musicButton.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("musicoff"));
        }

        hide();
        // If the screen is in state 0, the next update clears this again until the slide-in ends.
        buttonsEnabled = true;
    }

    /**
     * Puts the buttons back where create placed them and restarts the frame count, so state 0
     * replays the slide-in. These start values must stay beyond the clamps in update (x above 500
     * and 520, y below 60), or a button just snaps to its resting place.
     */
    final void resetButtons() {
        startButton.b(800.0F, 220.0F);
        exitButton.b(800.0F, 120.0F);
        aboutButton.b(500.0F, 0.0F);
        helpButton.b(580.0F, 0.0F);
        musicButton.b(660.0F, 0.0F);
        stateFrames = 0;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final boolean a(float arg1, float arg2) {
        return false;
    }

    @Override
    public final boolean a(int arg1) {
        return super.a(arg1);
    }

    @Override
    public final boolean a(int arg1, int arg2, int arg3) {
        return super.a(arg1, arg2, arg3);
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean b(int arg1, int arg2, int arg3, int arg4) {
        return super.b(arg1, arg2, arg3, arg4);
    }

    @Override
    public final void create() {
        // MenuAssets must be loaded first: loadAssets, update and render read the c0 pack from
        // MenuAssets.manager, and dispose releases it through MenuAssets.dispose.
        MenuAssets.load();
        stage = new com.badlogic.gdx.e.a.i(GameConfig.screenSize.e,
                GameConfig.screenSize.f);
        highScoreLabel = new com.badlogic.gdx.e.a.a.b(
                "",
                new com.badlogic.gdx.e.a.a.c(
                        new a_2(com.badlogic.gdx.g.e.b("Font/channel.fnt"),
                                com.badlogic.gdx.g.e.b("Font/channel.png")), com.badlogic.gdx.graphics.b.b));
        highScoreLabel.b(500.0F, 25.0F);
        stage.a(highScoreLabel);
        // Settings.load fills currentIndex before the label text is built from a fixed prefix plus
        // that value. With 0 the label stays on the stage but hidden.
        Settings.load();
        highScoreLabel.a("\u6700\u9ad8\u8bb0\u5f55 \uff1a" + GameConfig.currentIndex);
        if (GameConfig.currentIndex == 0) {
            highScoreLabel.a(false);
        }

        logoButton = new com.badlogic.gdx.e.a.a.a(new ac(PublicAssets.manager.a("res/Public/menu pack", v.class).a("logo")));
        logoButton.b(200.0F, 320.0F);
        stage.a(logoButton);
        startButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("start"));
        // The start, exit, about, help and music positions set here must match resetButtons, which
        // restores them for each replay of the slide-in.
        startButton.b(800.0F, 220.0F);
        stage.a(startButton);
        moreButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/About/about pack", v.class).a("more"));
        // Neither update nor resetButtons moves the more or CG button, so both stay where they are
        // placed here.
        moreButton.b(20.0F, 50.0F);
        stage.a(moreButton);
        moreButton.a(new OpenSiteListener(this));
        startButton.a(new StartListener(this));
        exitButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public1 pack", v.class).a("exit"));
        exitButton.b(800.0F, 120.0F);
        stage.a(exitButton);
        exitButton.a(new ExitListener(this));
        aboutButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("about"));
        aboutButton.b(500.0F, 0.0F);
        stage.a(aboutButton);
        aboutButton.a(new AboutListener(this));
        helpButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("help"));
        helpButton.b(580.0F, 0.0F);
        stage.a(helpButton);
        helpButton.a(new HelpListener(this));
        musicButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("musicon"));
        musicButton.b(660.0F, 0.0F);
        stage.a(musicButton);
        musicButton.a(new MusicToggleListener(this));
        // The panel starts hidden at y 640. AboutListener jumps it to 840, state 4 drops it, and
        // AboutSpriteListener restores 640 on close.
        aboutSprite = new AboutSprite(400.0F, 640.0F, "res/About/about.sprite",
                new ac(PublicAssets.manager.a("res/About/about.png",
                        com.badlogic.gdx.graphics.p.class)));
        aboutSprite.a(false);
        stage.a(aboutSprite);
        aboutSprite.a(new AboutSpriteListener(this));
        cgButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public1 pack", v.class).a("cg"));
        cgButton.b(20.0F, 140.0F);
        stage.a(cgButton);
        cgButton.a(new CgListener(this));
        loadAssets();
        active = false;
    }

    @Override
    public final void resume() {
        // Rebuilds the input chain on each resume: this screen first, then the
        // com.badlogic.gdx.d.a object built around it, then the stage, whose actors carry the
        // listener classes.
        com.badlogic.gdx.o multiplexer = new com.badlogic.gdx.o();
        multiplexer.a(this);
        multiplexer.a(new com.badlogic.gdx.d.a(this));
        multiplexer.a(stage);
        com.badlogic.gdx.g.d.a(multiplexer);
    }

    @Override
    public final void dispose() {
        // The stage and the about panel are released before their fields are nulled, so update and
        // render must not run after dispose.
        MenuAssets.dispose();
        stage.c();
        stage = null;
        aboutSprite.dispose();
        logoButton = null;
        startButton = null;
        exitButton = null;
        aboutButton = null;
        spareButton = null;
        helpButton = null;
        aboutSprite = null;
        waveOffsets = null;
        musicButton = null;
    }

    @Override
    public final void update() {
        // Every move below uses the square of stateFrames, so the buttons speed up frame by frame.
        ++stateFrames;
        // 0: buttons slide in, 2: start pressed, 3: help pressed, 4: about panel shown
        if (screenState == 0) {
            buttonsEnabled = false;
            // The check reads the position before this frame's move. With n = stateFrames, n 17
            // gives 511, still above 500, so n 18 sets 476 and n 19 snaps the button to 500.
            if (startButton.h() > 500.0F) {
                startButton.b(800 - stateFrames * stateFrames,
                        startButton.i());
            } else {
                startButton.b(500.0F, startButton.i());
            }

            // Exit starts 10 frames later. Its m = 17 gives 511, so the check fails on frame 28
            // and it snaps to 520. It settles last (about 7, help 12, music 22), so state 1 begins
            // only once every button is in place.
            if (stateFrames > 10) {
                if (exitButton.h() > 520.0F) {
                    exitButton.b(800 - (stateFrames - 10)
                                    * (stateFrames - 10),
                            exitButton.i());
                } else {
                    exitButton.b(520.0F, exitButton.i());
                    screenState = 1;
                    buttonsEnabled = true;
                }
            }

            // About, help and music rise from y 0 by the square, delayed by 0, 5 and 15 frames,
            // and snap to 60. For about, the y values run 1, 5, 14, 30, 55, 91, then 60.
            if (aboutButton.i() < 60.0F) {
                aboutButton.b(aboutButton.h(),
                        aboutButton.i() + stateFrames * stateFrames);
            } else {
                aboutButton.b(aboutButton.h(), 60.0F);
            }

            if (stateFrames > 5) {
                if (helpButton.i() < 60.0F) {
                    helpButton
                            .b(helpButton.h(),
                                    helpButton.i() + (stateFrames - 5)
                                            * (stateFrames - 5));
                } else {
                    helpButton.b(helpButton.h(), 60.0F);
                }
            }

            if (stateFrames > 15) {
                if (musicButton.i() < 60.0F) {
                    musicButton
                            .b(musicButton.h(),
                                    musicButton.i() + (stateFrames - 15)
                                            * (stateFrames - 15));
                } else {
                    musicButton.b(musicButton.h(), 60.0F);
                }
            }
        } else if (screenState == 2) {
            // From 220, the start button falls to 219, 215, 206, 190, 165, 129, 80, 16, then -65
            // on frame 9, which starts the fade.
            startButton.b(startButton.h(),
                    startButton.i() - stateFrames * stateFrames);
            exitButton.b(exitButton.h(),
                    exitButton.i() - stateFrames * stateFrames);
            aboutButton.b(aboutButton.h(),
                    aboutButton.i() - stateFrames * stateFrames);
            helpButton.b(helpButton.h(),
                    helpButton.i() - stateFrames * stateFrames);
            musicButton.b(musicButton.h(),
                    musicButton.i() - stateFrames * stateFrames);
            if (startButton.i() <= 0.0F) {
                fadingToGame = true;
            }
        } else if (screenState == 3) {
            // Same fall as state 2. HelpListener does not reset stateFrames, so the first step is
            // already the square of the count reached so far.
            startButton.b(startButton.h(),
                    startButton.i() - stateFrames * stateFrames);
            exitButton.b(exitButton.h(),
                    exitButton.i() - stateFrames * stateFrames);
            aboutButton.b(aboutButton.h(),
                    aboutButton.i() - stateFrames * stateFrames);
            helpButton.b(helpButton.h(),
                    helpButton.i() - stateFrames * stateFrames);
            musicButton.b(musicButton.h(),
                    musicButton.i() - stateFrames * stateFrames);
            if (startButton.i() <= 0.0F) {
                fadingToHelp = true;
            }
        } else if (screenState == 4) {
            startButton.b(startButton.h(),
                    startButton.i() - stateFrames * stateFrames);
            exitButton.b(exitButton.h(),
                    exitButton.i() - stateFrames * stateFrames);
            aboutButton.b(aboutButton.h(),
                    aboutButton.i() - stateFrames * stateFrames);
            helpButton.b(helpButton.h(),
                    helpButton.i() - stateFrames * stateFrames);
            musicButton.b(musicButton.h(),
                    musicButton.i() - stateFrames * stateFrames);
            // Falling from 840 with the buttons, the panel has dropped 285 by frame 9, when it is
            // restarted and placed at y 40. The buttons keep falling, so this repeats each later
            // frame and holds the panel at 40 until it is closed.
            aboutSprite.setY(aboutSprite.i() - stateFrames * stateFrames);
            aboutSprite.b(aboutSprite.h(), aboutSprite.i());
            if (startButton.i() <= 0.0F) {
                aboutSprite.restart();
                aboutSprite.setY(40.0F);
                aboutSprite.b(aboutSprite.h(), aboutSprite.i());
            }
        }

        stage.a(com.badlogic.gdx.g.b.e());
        if (fadingToGame) {
            fadeProgress += 0.05F;
            if (fadeProgress >= 1.0F) {
                Settings.load();
                // Settings.load runs first so the check uses the saved currentIndex. At 1500 or
                // more with Config.enabled false, the menu returns to state 0 and posts a what 1
                // message to MainActivity with this screen and payIndex 0, instead of queuing
                // LoadingScreen(1).
                if (GameConfig.currentIndex >= 1500 && !Config.enabled) {
                    if (GameConfig.soundOn) {
                        PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class)
                                .b();
                    }

                    resetButtons();
                    fadingToGame = false;
                    screenState = 0;
                    MainActivity.game = this;
                    MainActivity.payIndex = 0;
                    Message message = new Message();
                    message.what = 1;
                    MainActivity.postMessage(message);
                } else {
                    PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).d();
                    paused = true;
                    GameApp.queueScreen(new LoadingScreen(1));
                }
            }
        }

        if (fadingToHelp) {
            fadeProgress += 0.05F;
            if (fadeProgress >= 1.0F) {
                PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).d();
                paused = true;
                GameApp.queueScreen(new LoadingScreen(2));
            }
        }

        // Swing the background layers back and forth
        if (waveOffsets[3] >= 30.0F) {
            // Only entry 3 is bounded by ±30. Entries 4 and 5 move 1.5 and 2 times as far each
            // frame, so they swing to about ±45 and ±60.
            waveDirection = 0;
        } else if (waveOffsets[3] <= -30.0F) {
            waveDirection = 1;
        }

        if (waveDirection == 1) {
            waveOffsets[3] += 0.1F;
            waveOffsets[4] += 0.15F;
            waveOffsets[5] += 0.2F;
        } else if (waveDirection == 0) {
            waveOffsets[3] -= 0.1F;
            waveOffsets[4] -= 0.15F;
            waveOffsets[5] -= 0.2F;
        }
    }

    @Override
    public final void render() {
        GameApp.flushBatch();
        // The layers are drawn in order 0 to 5, each over the last. Layers 1 to 4 add waveOffsets
        // 2 to 5 to 850, and update never changes entry 2, so only layers 2 to 4 swing.
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("0"), 0.0F, 60.0F,
                800.0F, 360.0F);
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("1"), 0.0F, 60.0F,
                850.0F + waveOffsets[2], 360.0F);
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("2"), 0.0F, 60.0F,
                850.0F + waveOffsets[3], 360.0F);
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("3"), 0.0F, 60.0F,
                850.0F + waveOffsets[4], 360.0F);
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("4"), 0.0F, 60.0F,
                850.0F + waveOffsets[5], 360.0F);
        DrawUtil.drawRegion(MenuAssets.manager.a("res/CG/c0 pack", v.class).a("5"), 0.0F, 60.0F,
                850.0F, 360.0F);

        GameApp.flushBatch();
        stage.a();
        if (fadingToGame) {
            GameApp.flushBatch();
            // fadeProgress is the fourth value given to spriteBatch.a for the black texture, and
            // 1,1,1,1 is restored right after so later draws are not tinted.
            GameApp.spriteBatch.a(1.0F, 1.0F, 1.0F, fadeProgress);
            DrawUtil.drawFullScreen(PublicAssets.manager
                    .a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class));
            GameApp.spriteBatch.a(1.0F, 1.0F, 1.0F, 1.0F);
            GameApp.flushBatch();
        }

        if (fadingToHelp) {
            GameApp.flushBatch();
            GameApp.spriteBatch.a(1.0F, 1.0F, 1.0F, fadeProgress);
            DrawUtil.drawFullScreen(PublicAssets.manager
                    .a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class));
            GameApp.spriteBatch.a(1.0F, 1.0F, 1.0F, 1.0F);
            GameApp.flushBatch();
        }
    }

    // Menu music volume follows the sound setting
    @Override
    public final void hide() {
        // Called from loadAssets and from MusicToggleListener after each toggle. Muting sets 0
        // here but does not stop the track.
        if(GameConfig.soundOn){
        PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a(1.0F);
        }
        else{
            PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a(0.0F);
        }
    }
}

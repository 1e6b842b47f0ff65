/*
 * Runs the game loop through one shared instance. a() builds the shared sprite batch, camera and
 * font, loads settings and assets, and queues the first screen. resize computes a letterboxed
 * viewport. b() either swaps in a queued screen or ticks, renders and throttles the current one.
 * Screens change only through queueScreen, so each swap happens at the start of the next b() call.
 * c() and d() set and clear the current screen's finished flag.
 */
package com.ly.a10.app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.LoadingAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.assets.Tag;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.cg.LogoScreen;
import com.ly.a10.util.DrawUtil;

public final class GameApp implements ApplicationListener {
    public static Tag gameState; //当前场景标签
    public static SpriteBatch spriteBatch = null;
    public static GameApp instance = null;
    public static Rectangle viewport = null; //视角窗口

    //调度更新时间管控

    private long frameStartMillis;
    private long frameDurationMillis;
    private long frameEndMillis;

    private OrthographicCamera camera = null; //镜头
    private a_2 font = null; //字体
    private Rectangle displayInfo = new Rectangle(); //显示信息

    private boolean screenSwitched = false;
    private BaseScreen currentScreen = null;
    private BaseScreen nextScreen = null;

    /**
     * Minimum milliseconds between frame ends in b(). A frame that took 20 ms is followed by a 13
     * ms sleep.
     */
    private long frameIntervalMillis = 33;


    /**
     * 切换界面
     *
     * @param sn 要切换的界面
     */
    public static void queueScreen(final BaseScreen sn) {
        // instance is assigned only in a(), so calling this earlier throws a NullPointerException.
        instance.nextScreen = sn;
        instance.screenSwitched = true;
    }


    /**
     * 绘制屏幕
     */
    public static void flushBatch() {
        // b() calls a() on the batch before the screen renders and b() after it, so calling this
        // mid-render ends the batch and reopens it.
        spriteBatch.b();
        spriteBatch.a();
    }

    /**
     * 游戏创建
     */
    @Override
    public final void a() {
        System.out.println("game-create");
        displayInfo.e = Gdx.b.c();
        displayInfo.f = Gdx.b.d();
        instance = this;
        spriteBatch = new SpriteBatch();
        font = new a_2();
        camera = new OrthographicCamera(GameConfig.screenSize.e / 2f, GameConfig.screenSize.f / 2f);
        camera.a(true, GameConfig.screenSize.e, GameConfig.screenSize.f);

        DrawUtil.batch = spriteBatch;
        Settings.load();
        LoadingAssets.load();
        // Only queued here; the screen is installed on the first b() call.
        GameApp.queueScreen(new LogoScreen());

    }

    /**
     * @param width  视角宽度
     * @param height 视角高度
     */
    @Override
    public final void resize(final int width, final int height) {
        float dw = width / (float) height;
        Vector2 vp = new Vector2(0, 0);

        float scale;
        // The base size is scaled to fit and centred, so bars go on the longer side. With
        // screenSize 800x480 and a 1200x480 window, scale is 1 and vp.e is 200.
        if (dw > GameConfig.aspectRatio) {
            scale = height / GameConfig.screenSize.f;
            vp.e = (width - scale * GameConfig.screenSize.e) / 2;
        } else if (dw < GameConfig.aspectRatio) {
            scale = width / GameConfig.screenSize.e;
            vp.f = (height - scale * GameConfig.screenSize.f) / 2;
        } else {
            scale = width / GameConfig.screenSize.e;
        }

        float bw = GameConfig.screenSize.e * scale;
        float bh = GameConfig.screenSize.f * scale;
        // b() reads this on every frame and it is assigned nowhere else, so resize must run before
        // the first b().
        viewport = new Rectangle(vp.e, vp.f, bw, bh);
    }

    /**
     * 游戏更新
     */
    @Override
    public final void b() {
        Gdx.f.glClearColor(0, 0, 0, 0);
        Gdx.f.glClear(16384);
        Gdx.f.glViewport((int) viewport.c, (int) viewport.d, (int) viewport.a(), (int) viewport.b());
        camera.a();

        if (this.screenSwitched) {
            BaseScreen next = this.nextScreen;

            // The outgoing screen is disposed only if its paused flag is set. Otherwise it is
            // simply replaced without dispose.
            if ((this.currentScreen != null) && (this.currentScreen.paused)) {
                this.currentScreen.dispose();
                this.currentScreen = null;
                System.gc();
            }
            this.currentScreen = next;
            // Screens whose active flag is set get create() before resume(). A switch frame draws
            // nothing beyond the clear.
            if (!next.active) {
                next.resume();
            } else {
                next.create();
                next.resume();
            }
            this.screenSwitched = false;
        } else if ((this.currentScreen != null) && (!this.currentScreen.paused)) {
            Gdx.b.e();
            this.currentScreen.tick();
            Gdx.f.glClear(16384);

            spriteBatch.a();
            spriteBatch.a(camera.f);
            Gdx.b.e();
            this.currentScreen.render();
            spriteBatch.b();

            //界面帧率调控
            this.frameStartMillis = System.currentTimeMillis();
            // frameEndMillis starts at 0, so the first measured duration is large and no sleep
            // happens.
            this.frameDurationMillis = (this.frameStartMillis - this.frameEndMillis);
            if (this.frameDurationMillis < this.frameIntervalMillis) {
                try {
                    Thread.sleep(this.frameIntervalMillis - this.frameDurationMillis);
                } catch (InterruptedException ignored) {
                }
            }
            this.frameEndMillis = System.currentTimeMillis();
        }

        // This sleep runs every frame while c() has set finished, until d() clears it.
        if (currentScreen.finished) {
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void c() {
        this.currentScreen.pause();
        this.currentScreen.finished = true;
        System.out.println("pause");
    }

    @Override
    public final void d() {
        this.currentScreen.finished = false;
        System.out.println("resume");
    }

    @Override
    public final void e() {
        System.out.println("Gdx+dispose");
        spriteBatch.c();
        spriteBatch = null;
        // After this, b() would fail on the null camera, so no frame may follow.
        camera = null;
    }


    public final void pauseScreen() {
        this.currentScreen.pause();
    }

}

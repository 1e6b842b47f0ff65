/*
 * The CG sequence runs through three parts that share the same state. update advances frameCount,
 * the layer arrays and the fade alphas for the current screenState, and decides when to move on.
 * render reads the same screenState and arrays to choose which CgAssets atlas to draw from and
 * where each layer goes. resetForStage runs on every stage change to clear the arrays and swap
 * scene assets. create must run before update or render because it allocates the arrays. After
 * dispose, neither may run, since it nulls them.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.graphics.g2d.v;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.CgAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.util.DrawUtil;

/**
 * Plays a nine-stage CG sequence (stage0 to stage8). The current stage is held in screenState,
 * and frameCount counts frames within that stage. After stage8, or when continue is pressed, it
 * queues MenuScreen. Stage N draws only from the "res/CG/cN pack" atlas of CgAssets.
 */
public final class CgScreen extends BaseScreen {

  /**
   * Incremented at the start of each update and set back to 0 on every stage change, so it counts
   * the frames since the current stage began.
   */
  private int frameCount;
  private com.badlogic.gdx.graphics.j camera;
  /**
   * Set in stage2 and stage4 once frameCount reaches 60. While it is true, blackAlpha rises by
   * 0.05 per update and render draws the black overlay.
   */
  private boolean blackFading;
  /**
   * Set in stage0, stage1 and stage3 once frameCount reaches 60. While it is true, whiteAlpha
   * falls from 1.0 and render draws the white overlay.
   */
  private boolean whiteFading;
  /**
   * When a fade completes, whiteAlpha goes back to 1.0 and blackAlpha back to 0.0, so every fade
   * of the same colour starts from the same value.
   */
  private float blackAlpha, whiteAlpha;
  private com.badlogic.gdx.e.a.i stage;
  com.badlogic.gdx.e.a.a.a continueButton;
  private com.badlogic.gdx.math.i[] offsets;
  /**
   * Index i belongs to atlas region "i". scales multiply the 800 by 360 size in drawScaled calls,
   * slides are subtracted from x 0, and shifts are subtracted from y 80.
   */
  private float[] scales, slides, shifts;

  // 各阶段常量：表示当前展示哪一幕
  private final int stage0 = 0;
  /**
   * Each is a final int with a constant initializer, which makes it a constant expression and lets
   * update, render and resetForStage use it as a case label.
   */
  private final int stage1 = 1;
  private final int stage2 = 2;
  private final int stage3 = 3;
  private final int stage4 = 4;
  private final int stage5 = 5;
  private final int stage6 = 6;
  private final int stage7 = 7;
  private final int stage8 = 8;

  private final int altStageZero = 0;
  private final int altStageOne = 1;

  // 初始化舞台、相机、动画参数、音乐和继续按钮
  @Override
  public final void create() {

    stage = new com.badlogic.gdx.e.a.i(GameConfig.screenSize.e, GameConfig.screenSize.f);

    stage.g().a(new com.badlogic.gdx.math.j(800, 780, 0));

    // 初始化相机
    camera = new com.badlogic.gdx.graphics.j();
    camera.a(false, 800, 480);

    // screenState is stage0 when resetForStage runs at the end of create. stage0 matches none of
    // that method's cases, so the call only resets the arrays.
    screenState = stage0;

    // Six entries cover the most layers any stage draws: stage0, 1, 3, 4 and 5 use regions "0" to
    // "5".
    offsets = new com.badlogic.gdx.math.i[6];
    scales = new float[6];
    slides = new float[6];
    shifts = new float[6];

    // 初始化偏移、缩放和位移参数
    for (int i = 0; i < 6; i++) {
      offsets[i] = new com.badlogic.gdx.math.i(0, 80);
      scales[i] = 1.0f;
      slides[i] = 0.0f;
      shifts[i] = 0.0f;
    }

    whiteFading = false;
    blackFading = false;
    whiteAlpha = 1.0f;
    blackAlpha = 0.0f;

    // 播放 CG 音乐
    PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).a(false);
    PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).a();

    // 设置主菜单音乐
    PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a(true);

    // 根据声音设置调整 CG 音乐音量
    Settings.load();
    // The CG track gets only 1.0 or 0.0, chosen from GameConfig.soundOn as read after
    // Settings.load().
    if (GameConfig.soundOn) {
      PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).a(1.0f);
    } else {
      PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).a(0.0f);
    }

    // ================================ 根据当前阶段加载资源 =================================
    resetForStage();

    // ============================= 创建继续按钮 =================================
    continueButton = new com.badlogic.gdx.e.a.a.a(PublicAssets.manager.a("res/Public/public pack", v.class).a("continue"));
    continueButton.b(700, 50);
    stage.a(continueButton);

    // ============================= 按钮点击事件 =================================
    continueButton.a(new ContinueListener(this));
  }

  // 设置输入处理器
  @Override
  public final void resume() {
    com.badlogic.gdx.o plexer = new com.badlogic.gdx.o();

    plexer.a(this);
    plexer.a(stage);

    com.badlogic.gdx.g.d.a(plexer);
  }

  // 释放资源
  @Override
  public final void dispose() {
    // After this, offsets, scales, slides, shifts, stage and camera are null, so update and render
    // must not be called again.
    CgAssets.dispose();
    stage.c();
    offsets = null;
    scales = null;
    slides = null;
    shifts = null;
    stage = null;
    camera = null;
    continueButton = null;
  }

  // 更新动画状态
  @Override
  public final void update() {
    // Incrementing first means the first update of a stage sees 1, so a check of frameCount >= 60
    // passes on the 60th update after the change.
    frameCount++;

    stage.a(com.badlogic.gdx.g.b.e());


    // 根据当前阶段更新缩放和位移
    switch (screenState) {
      // scales 0 to 2 are pinned at 1 while 3 to 5 grow. After 60 updates scales[5] is 1 + 60 ×
      // 0.0015 = 1.09, so region "5" is drawn at 872 by 392.4.
      case stage0:
        scales[0] = 1.0f;
        scales[1] = 1.0f;
        scales[2] = 1.0f;
        scales[3] += 0.0005f;
        scales[4] += 0.001f;
        scales[5] += 0.0015f;

        // At 0.05 per update, whiteAlpha reaches 0 about 20 updates after the fade starts, so
        // stage0 lasts about 80 updates. screenState is set before resetForStage because that
        // method switches on it.
        if (frameCount >= 60) {
          whiteFading = true;
        }

        if (whiteFading) {
          whiteAlpha -= 0.05f;
          if (whiteAlpha <= 0.0f) {
            whiteFading = false;
            whiteAlpha = 1.0f;
            screenState = stage1;
            frameCount = 0;
            resetForStage();
          }
        }
        break;

      case stage1:
        scales[0] = 1.0f;
        scales[1] = 1.0f;
        scales[2] = 1.0f;
        scales[3] += 0.0005f;
        scales[4] += 0.0001f;
        scales[5] += 0.0015f;

        // stage1 fades at 0.1 per update, so its white fade takes about 10 updates instead of 20.
        if (frameCount >= 60) {
          whiteFading = true;
        }

        if (whiteFading) {
          whiteAlpha -= 0.1f;
          if (whiteAlpha <= 0.0f) {
            whiteFading = false;
            whiteAlpha = 1.0f;
            frameCount = 0;
            screenState = stage2;
            resetForStage();
          }
        }
        break;

      case stage2:
        scales[0] = 1.0f;
        scales[1] = 1.0f;
        scales[2] += 0.0005f;
        scales[3] += 0.0015f;

        if (frameCount >= 60) {
          blackFading = true;
        }

        // blackAlpha climbs from 0 to 1.0 in about 20 updates. stage3 then appears with blackAlpha
        // at 0, so the overlay is not drawn.
        if (blackFading) {
          blackAlpha += 0.05f;
          if (blackAlpha >= 1.0f) {
            blackAlpha = 0.0f;
            blackFading = false;
            screenState = stage3;
            resetForStage();
            frameCount = 0;
          }
        }
        break;

      case stage3:
        // The slides grow at different speeds. After 60 updates region "0" sits at x = -30 while
        // region "5" sits at x = -54.
        slides[0] += 0.5f;
        slides[1] += 0.5f;
        slides[2] += 0.7f;
        slides[3] += 0.8f;
        slides[4] += 0.9f;
        slides[5] += 0.9f;

        if (frameCount >= 60) {
          whiteFading = true;
        }

        if (whiteFading) {
          whiteAlpha -= 0.1f;
          if (whiteAlpha <= 0.0f) {
            whiteFading = false;
            whiteAlpha = 1.0f;
            frameCount = 0;
            screenState = stage4;
            resetForStage();
          }
        }
        break;

      case stage4:
        slides[0] += 0.2f;
        slides[1] += 0.2f;
        slides[2] += 0.3f;
        slides[3] += 0.3f;
        slides[4] += 0.3f;
        slides[5] += 0.4f;

        if (frameCount >= 60) {
          blackFading = true;
        }

        if (blackFading) {
          blackAlpha += 0.05f;
          // The switch also waits for CgAssets.isLoaded(). Until that is true, screenState stays
          // stage4 and blackAlpha keeps rising past 1.0.
          if (blackAlpha >= 1.0f && CgAssets.isLoaded()) {
            blackAlpha = 0.0f;
            blackFading = false;
            screenState = stage5;
            resetForStage();
            frameCount = 0;
          }
        }
        break;

      case stage5:
        // Indexes 1 and 4 decrease, so their x of 0 - slides becomes positive and they move the
        // other way. After 60 updates region "1" is at x = 48.
        slides[0] += 0.8f;
        slides[1] -= 0.8f;
        slides[2] += 0.6f;
        slides[3] += 0.5f;
        slides[4] -= 0.4f;
        slides[5] += 0.4f;

        // stage5, stage6 and stage7 have no fade. They switch at fixed counts of 60, 30 and 60
        // updates.
        if (frameCount >= 60) {
          screenState = stage6;
          resetForStage();
          frameCount = 0;
        }
        break;

      case stage6:
        slides[0] -= 0.4f;
        slides[1] -= 0.5f;
        slides[2] -= 0.6f;
        slides[3] -= 0.7f;

        if (frameCount >= 30) {
          screenState = stage7;
          resetForStage();
          frameCount = 0;
        }
        break;

      case stage7:
        scales[0] = 1.0f;
        scales[1] += 0.001f;
        scales[2] += 0.002f;

        if (frameCount >= 60) {
          screenState = stage8;
          resetForStage();
          frameCount = 0;
        }
        break;

      case stage8:
        // The shifts go negative, so y = 80 - shifts rises. After 30 updates shifts[2] is -21, and
        // region "2" is at y = 101.
        shifts[0] -= 0.1f;
        shifts[1] -= 0.2f;
        shifts[2] -= 0.7f;
        shifts[3] -= 0.3f;

        // frameCount is reset here, but screenState stays stage8.
        if (frameCount >= 30) {
          advanceToMenu();
          frameCount = 0;
        }
        break;
    }
  }

  // 渲染当前帧的动画
  @Override
  public final void render() {
    // 绑定相机
    GameApp.spriteBatch.a(camera.f);

    // 根据当前阶段绘制不同图像、分块绘制
    switch (screenState) {
      // Each case reads the atlas numbered like its stage, which resetForStage loaded when
      // screenState took that value. Layers are drawn in index order.
      case stage0:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("0"), 0, 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("1"), 0, 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("2"), 0, 80, 800, 360);
        // With scales[3] at 1.03 after 60 updates, region "3" receives 824 and 370.8 along with
        // the factor 1.03.
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("3"), 800 * scales[3], 360 * scales[3], scales[3]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("4"), 800 * scales[4], 360 * scales[4], scales[4]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c0 pack", v.class)
        .a("5"), 800 * scales[5], 360 * scales[5], scales[5]);
        GameApp.flushBatch();
        break;

      case stage1:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("0"), 0, 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("1"), 0, 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("2"), 0, 80, 800, 360);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("3"), 800 * scales[3], 360 * scales[3], scales[3]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("4"), 800 * scales[4], 360 * scales[4], scales[4]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c1 pack", v.class)
        .a("5"), 800 * scales[5], 360 * scales[5], scales[5]);
        GameApp.flushBatch();
        break;

      case stage2:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c2 pack", v.class)
        .a("0"), 0, 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c2 pack", v.class)
        .a("1"), 0, 80, 800, 360);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c2 pack", v.class)
        .a("2"), 800 * scales[2], 360 * scales[2], scales[2]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c2 pack", v.class)
        .a("3"), 800 * scales[3], 360 * scales[3], scales[3]);
        GameApp.flushBatch();
        break;

      case stage3:
        GameApp.flushBatch();
        // x is 0 - slides[i], so growing slides move a layer toward negative x.
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("0"), 0 - slides[0], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("1"), 0 - slides[1], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("2"), 0 - slides[2], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("3"), 0 - slides[3], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("4"), 0 - slides[4], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c3 pack", v.class)
        .a("5"), 0 - slides[5], 80, 800, 360);
        GameApp.flushBatch();
        break;

      case stage4:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("0"), 0 - slides[0], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("1"), 0 - slides[1], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("2"), 0 - slides[2], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("3"), 0 - slides[3], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("4"), 0 - slides[4], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c4 pack", v.class)
        .a("5"), 0 - slides[5], 80, 800, 360);
        GameApp.flushBatch();
        break;

      case stage5:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("0"), 0 - slides[0], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("1"), 0 - slides[1], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("2"), 0 - slides[2], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("3"), 0 - slides[3], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("4"), 0 - slides[4], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c5 pack", v.class)
        .a("5"), 0 - slides[5], 80, 800, 360);
        GameApp.flushBatch();
        break;

      case stage6:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c6 pack", v.class)
        .a("0"), 0 - slides[0], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c6 pack", v.class)
        .a("1"), 0 - slides[1], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c6 pack", v.class)
        .a("2"), 0 - slides[2], 80, 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c6 pack", v.class)
        .a("3"), 0 - slides[3], 80, 800, 360);
        GameApp.flushBatch();
        break;

      case stage7:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c7 pack", v.class)
        .a("0"), 0, 80, 800, 360);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c7 pack", v.class)
        .a("1"), 800 * scales[1], 360 * scales[1], scales[1]);
        DrawUtil.drawScaled(CgAssets.manager.a("res/CG/c7 pack", v.class)
        .a("2"), 800 * scales[2], 360 * scales[2], scales[2]);
        GameApp.flushBatch();
        break;

      case stage8:
        GameApp.flushBatch();
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c8 pack", v.class)
        .a("0"), 0, 80 - shifts[0], 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c8 pack", v.class)
        .a("1"), 0, 80 - shifts[1], 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c8 pack", v.class)
        .a("2"), 0, 80 - shifts[2], 800, 360);
        DrawUtil.drawRegion(CgAssets.manager.a("res/CG/c8 pack", v.class)
        .a("3"), 0, 80 - shifts[3], 800, 360);
        GameApp.flushBatch();
        break;
    }
    // 白幕淡出
    if (whiteFading) {
      GameApp.flushBatch();
      // whiteAlpha here runs from 1.0 down toward 0 during a white fade.
      GameApp.spriteBatch.a(1, 1, 1, whiteAlpha);
      DrawUtil.drawFullScreen(
          PublicAssets.manager
              .a("res/Sa/White.png", com.badlogic.gdx.graphics.p.class));
      GameApp.spriteBatch.a(1, 1, 1, 1);
      GameApp.flushBatch();
    }
    // 黑幕淡出
    if (blackFading) {
      GameApp.flushBatch();
      // blackAlpha here runs from 0 up to 1.0. In stage4 it can exceed 1.0 while waiting for
      // CgAssets.isLoaded().
      GameApp.spriteBatch.a(1, 1, 1, blackAlpha);
      DrawUtil.drawFullScreen(
          PublicAssets.manager
              .a("res/Sa/black.png", com.badlogic.gdx.graphics.p.class));
      GameApp.spriteBatch.a(1, 1, 1, 1);
      GameApp.flushBatch();
    }

    stage.a();
  }

  /**
   * Resets all layer values, then for stage N from 1 to 8 loads scene N before unloading scene
   * N-1. It must run after screenState is set, because the switch reads the new stage.
   */
  private void resetForStage() {
    // Clearing the arrays on each change makes every layer start at scale 1 and offset 0 rather
    // than carrying the previous stage's drift.
    for (int i = 0; i < scales.length; i++) {
      scales[i] = 1.0f;
    }
    for (int i = 0; i < slides.length; i++) {
      slides[i] = 0.0f;
    }
    for (int i = 0; i < shifts.length; i++) {
      shifts[i] = 0.0f;
    }
    // stage0 has no case and falls to default, so nothing is loaded or unloaded for it.
    switch (screenState) {
      case stage1:
        CgAssets.loadScene(1);
        CgAssets.unloadScene(0);
        break;
      case stage2:
        CgAssets.loadScene(2);
        CgAssets.unloadScene(1);
        break;
      case stage3:
        CgAssets.loadScene(3);
        CgAssets.unloadScene(2);
        break;
      case stage4:
        CgAssets.loadScene(4);
        CgAssets.unloadScene(3);
        break;
      case stage5:
        CgAssets.loadScene(5);
        CgAssets.unloadScene(4);
          // Only the change into stage5 touches the music here: it calls on both tracks, then sets
          // the Menu track to 1.0 or 0.0 by GameConfig.soundOn.
          PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).d();
          PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a();
          if (GameConfig.soundOn) {PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a(1.0f);} else {PublicAssets.manager.a("Music/Menu.mp3", com.badlogic.gdx.b.a.class).a( 0.0f);}
        break;
      case stage6:
        CgAssets.loadScene(6);
        CgAssets.unloadScene(5);
        break;
      case stage7:
        CgAssets.loadScene(7);
        CgAssets.unloadScene(6);
        break;
      case stage8:
        CgAssets.loadScene(8);
        CgAssets.unloadScene(7);
        break;
      default:
        break;
    }
  }

  // 进入主菜单
  final void advanceToMenu() {
    // Package-private so ContinueListener can call it. Each call sets paused and queues a new
    // MenuScreen.
    paused = true;
    GameApp.queueScreen(new MenuScreen());
  }
}

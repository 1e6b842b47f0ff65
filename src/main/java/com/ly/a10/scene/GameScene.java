/*
 * Draws and scrolls a layered background: four ParallaxLayer bands at heights 190, 160, 140 and
 * 110, plus a land ScrollLayer, over a yellow base image and a tinted color overlay. Each a(delta)
 * call advances every layer once before super.a, and the draw override paints them in a fixed
 * order. GameAssets must be loaded before construction, since the layers read their widths from
 * its "res/BG/bg pack". The speed setters change scroll rates, and nextColor cycles the overlay
 * region.
 */
package com.ly.a10.scene;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.util.DrawUtil;

/**
 * 游戏场景
 */
public final class GameScene extends b_2 {//环境场景

    private ParallaxLayer backLayer = null;

    private ParallaxLayer midLayer = null;

    private ParallaxLayer frontLayer = null;

    private ParallaxLayer foremostLayer = null;

    private ScrollLayer landLayer = null;

    private String colorKey;

    /**
     * backLayer and landLayer take the current combo count as their speed. With a combo of 0, they
     * stay still until a speed setter runs.
     */
    public GameScene() {
        foremostLayer = new ParallaxLayer(3, "bg1", "bg3", "bg4", 190);//视差层
        //bg1 bg3 bg4，速度3
        frontLayer = new ParallaxLayer(5, "bg2", "bg3", "bg4", 160);
        //bg2 bg3 bg4，速度5
        midLayer = new ParallaxLayer(8, "bg1", "bg2", "bg3", 140);
        //bg1 bg2 bg3，速度8
        backLayer = new ParallaxLayer(ComboCounter.INSTANCE.getCombo(),
                "bg0", "bg1", "bg2", 110);
        //bg0 bg1 bg2，速度连击数
        landLayer = new ScrollLayer(ComboCounter.INSTANCE.getCombo(), "land");
        //land 速度连击数
        colorKey = "bblue";
    }

    @Override
    public final void a(float delta) {
        backLayer.update();
        midLayer.update();
        frontLayer.update();
        foremostLayer.update();
        landLayer.update();
        super.a(delta);
    }

    @Override
    public final void a(s batch, float parentAlpha) {
        // Each direct draw through GameApp.spriteBatch is bracketed by batch.b() and batch.a(),
        // with a flush on each side; the same bracket wraps the overlay below.
        batch.b();
        GameApp.flushBatch();
        GameApp.spriteBatch.a(1, 1, 1, 1);
        DrawUtil.drawTexture(
                GameAssets.manager.a("res/Sa/yellow.png", p.class));
        //黄色块
        GameApp.spriteBatch.a(1, 1, 1, 1);
        GameApp.flushBatch();
        batch.a();

        foremostLayer.draw(batch);//3
        batch.b();
        GameApp.flushBatch();
        // The fourth argument of 0.8 applies only to the overlay and is set back to 1 before
        // batch.a().
        GameApp.spriteBatch.a(1, 1, 1, 0.8f);
        DrawUtil.drawRegion(GameAssets.manager
                .a("res/Sa/bgcolor pack", v.class).a(colorKey));
        GameApp.spriteBatch.a(1, 1, 1, 1);
        GameApp.flushBatch();
        batch.a();

        frontLayer.draw(batch);//5
        landLayer.draw(batch);//连击数速度land
        midLayer.draw(batch);//8
        backLayer.draw(batch);//连击数0 1 2

        super.a(batch, parentAlpha);
    }

    public final void setSpeed(int level) {
        backLayer.setSpeed(level);
        landLayer.setSpeed(level);
    }

    public final void slowDown() {
        backLayer.setSpeed(2);
        landLayer.setSpeed(2);
        midLayer.setSpeed(1);
        frontLayer.setSpeed(1);
        foremostLayer.setSpeed(1);
    }

    /**
     * Unlike setSpeed, this also restores mid, front and foremost to their construction speeds of
     * 8, 5 and 3, which undoes slowDown.
     */
    public final void setSpeedLevel(int level) {
        backLayer.setSpeed(level);
        landLayer.setSpeed(level);
        midLayer.setSpeed(8);
        frontLayer.setSpeed(5);
        foremostLayer.setSpeed(3);
    }

    /**
     * Cycles bblue, byellow, bpurle, bgreen, then back to bblue; any other key is left unchanged.
     */
    public final void nextColor() {
        if (colorKey.equals("bblue")) {
            colorKey = "byellow";
        } else if (colorKey.equals("byellow")) {
            colorKey = "bpurle";
        } else if (colorKey.equals("bpurle")) {
            colorKey = "bgreen";
        } else if (colorKey.equals("bgreen")) {
            colorKey = "bblue";
        }
    }
}

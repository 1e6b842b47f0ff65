package com.ly.a10.util;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.math.i;

/**
 * Draw helpers for the screens and layers. They only draw: the caller begins and ends the batch
 * and sets its colour and projection.
 */
public final class DrawUtil {
    /** GameApp's batch; every helper without a batch argument draws with it. */
    public static SpriteBatch batch = null;

    private static final float WIDTH = 800;
    private static final float HEIGHT = 480;

    private DrawUtil() {
    }

    /**
     * Draws the logo over the whole screen. It is flipped because GameApp's camera is y-down.
     */
    public static void draw(p texture) {
        fill(texture, true);
    }

    public static void drawTexture(p texture) {
        fill(texture, false);
    }

    public static void drawFullScreen(p texture) {
        fill(texture, false);
    }

    public static void drawRegion(ac region) {
        drawRegion(region, 0, 0, WIDTH, HEIGHT);
    }

    public static void drawRegion(ac region, float x, float y, float width, float height) {
        batch.a(region, x, y, width, height);
    }

    /**
     * width and height are already multiplied by scale; the layer grows around the centre of the
     * CG band (x 0 to 800, y 80 to 440).
     */
    public static void drawScaled(ac region, float width, float height, float scale) {
        drawCentered(region, WIDTH / 2, 260, width, height);
    }

    public static void drawCentered(ac region, float centerX, float centerY, float width,
                                    float height) {
        drawRegion(region, centerX - width / 2, centerY - height / 2, width, height);
    }

    /**
     * Draws the named region at its own size on the given batch, not on DrawUtil.batch.
     */
    public static void drawAtlasRegion(s spriteBatch, v atlas, String name, i position) {
        spriteBatch.a(atlas.a(name), position.e, position.f);
    }

    /** Stretches the whole texture over the screen. */
    private static void fill(p texture, boolean flipY) {
        ac whole = new ac(texture);
        batch.a(texture, 0, 0, WIDTH, HEIGHT, 0, 0, whole.j(), whole.k(), flipY);
    }
}

/*
 * Scrolls three copies of one named region from "res/BG/bg pack" at a fixed f of 70. It works like
 * ParallaxLayer, but with a float speed and a single texture. update decreases e of each copy by
 * speed and moves any copy at minus one width or below to one width past its neighbor. draw paints
 * all three at their positions.
 */
package com.ly.a10.scene;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.math.i;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.util.DrawUtil;

/**
 * 地面滚动
 */
public final class ScrollLayer {
    private i positionA = new i(0, 0);
    private i positionB = new i(0, 0);
    private i positionC = new i(0, 0);
    private float tileWidth;
    private float speed;
    private String textureName;

    /**
     * The width comes from the region named by textureName itself, so the spacing matches that
     * region.
     */
    public ScrollLayer(float speed, String textureName) {
        this.tileWidth = GameAssets.manager.a
                ("res/BG/bg pack", v.class)
                .a(textureName)
                .j();
        this.speed = speed;
        positionA.e = 0;
        positionB.e = tileWidth;
        positionC.e = tileWidth * 2;
        positionA.f = 70;
        positionB.f = 70;
        positionC.f = 70;
        this.textureName = textureName;
    }

    public final void update() {
        positionA.e -= speed;
        positionB.e -= speed;
        positionC.e -= speed;

        // Example: with width 200 and speed 2.5, starting at 0, 200 and 400, after 80 updates A
        // reaches -200 and moves to C + 200 = 400.
        if (positionA.e <= -tileWidth) {
            positionA.e = positionC.e + tileWidth;
        }
        if (positionB.e <= -tileWidth) {
            positionB.e = positionA.e + tileWidth;
        }
        if (positionC.e <= -tileWidth) {
            positionC.e = positionB.e + tileWidth;
        }
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void draw(s batch) {
        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                textureName, positionA);

        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                textureName, positionB);

        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                textureName, positionC);
    }
}

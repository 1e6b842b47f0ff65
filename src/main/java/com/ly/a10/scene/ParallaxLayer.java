/*
 * Scrolls three copies of a strip along the e component at a fixed f, with each copy showing its
 * own region from "res/BG/bg pack". update decreases e of all three by speed and moves any copy
 * that reaches minus one width to sit one width past a neighbor. That keeps the three evenly
 * spaced, and draw paints them at their current positions.
 */
package com.ly.a10.scene;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.math.i;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.util.DrawUtil;

public final class ParallaxLayer {//视差层
    private i positionA = new i(0, 0);
    private i positionB = new i(0, 0);
    private i positionC = new i(0, 0);
    private float tileWidth;
    private int speed;
    private String nearTexture;
    private String midTexture;
    private String farTexture;

    public ParallaxLayer(int speed, String nearTexture, String midTexture, String farTexture, int y) {
        // All three regions are spaced by the width taken from "bg0", whichever region names are
        // passed in.
        this.tileWidth = GameAssets.manager.a
                ("res/BG/bg pack", v.class)
                .a("bg0")
                .j();
        this.speed = speed;
        positionA.e = 0;
        positionB.e = tileWidth;
        positionC.e = tileWidth * 2;
        positionA.f = y;
        positionB.f = y;
        positionC.f = y;

        this.nearTexture = nearTexture;
        this.midTexture = midTexture;
        this.farTexture = farTexture;
    }

    public final void update() {
        positionA.e -= speed;
        positionB.e -= speed;
        positionC.e -= speed;

        // Wraps are checked in order: A goes after C, B after A, then C after B. Example: with
        // width 100 and speed 5, starting at 0, 100 and 200, after 20 updates A is at -100 and
        // jumps to 200.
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

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void draw(s batch) {
        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                nearTexture, positionA);

        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                midTexture, positionB);

        DrawUtil.drawAtlasRegion(batch,
                GameAssets.manager.a
                        ("res/BG/bg pack", v.class),
                farTexture, positionC);
    }
}

/*
 * Gives screens an abstract lifecycle of create, update, resume, render and dispose, with tick
 * forwarding to update and empty onShow, hide and pause hooks. Every method it overrides from p
 * returns false, so a subclass overrides only the ones it needs. The public fields hold per-screen
 * state, starting from the defaults shown.
 */
package com.ly.a10.base;

import com.badlogic.gdx.p;

public abstract class BaseScreen
        extends BaseObject
        implements p {
    public int screenState = 0;

    public int touchIndex = 0;

    public int stateFrames = 0;

    public abstract void create();

    /**
     * A subclass that overrides tick must call update itself.
     */
    public void tick() {
        update();
    }

    private long startTime = 0;

    private long elapsedTime = 0;

    public boolean active = true;

    public boolean paused = false;

    public boolean finished = false;

    public abstract void update();

    public abstract void resume();

    public abstract void render();

    public abstract void dispose();

    public void onShow() {
    }

    public void hide() {
    }

    public void pause() {
    }

    public BaseScreen nextScreen = null;

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }
}

/*
 * Base of the scrolling enemies. It holds type, state, sprite, the finished and hit flags, the
 * special flag and slot. Its default triggerDeath syncs the sprite, enters state 8 and sets
 * finished. Subclasses supply positioning, state changes and the hit reaction; c() does nothing
 * here.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.e.a.b_2;
import com.ly.sprite.anim.AnimatedSprite;

public abstract class Enemy extends b_2 implements com.badlogic.gdx.utils.f {
	public int type; // type of enemies
    protected int state; // the state of enemies at a time
    protected AnimatedSprite animation;
    /**
     * In the subclasses, finished is set as soon as a hit or death starts, while hit waits for
     * that animation's last frame.
     */
    public boolean finished,hit;
    public boolean special = false;
	public int slot;

    public void triggerDeath()
    {
        b(animation.getX(),animation.getY());
        setState(8);
        finished=true;
    }

    @Override
    public abstract void b(float x, float y);
    public abstract boolean isDead();
    public abstract boolean isSpecial();
    
	public final AnimatedSprite getAnimation()
	{
		return animation;
	}

	public abstract int getType();
	public abstract void setState(int i);
	
	@Override
	public void c(){}

	public abstract void triggerHit();
}

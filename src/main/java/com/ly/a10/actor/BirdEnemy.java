/*
 * Enemy of type 103 using sequence 1 of the props sheet; isSpecial always returns false. Each
 * update passes h() less the combo count to b. States 0 and 1 also subtract slot, so a bird with
 * slot 3 at combo 5 loses 8 per update. State 0 falls into state 1 and therefore advances its
 * animation twice per update. triggerHit enters state 7, which holds the last frame and sets hit.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.sprite.anim.AnimatedSprite;

public final class BirdEnemy extends Enemy
{

	public BirdEnemy()
	{
	    animation=new AnimatedSprite("Actor/props.sprite", new ac(GameAssets.manager.a("Actor/props.png",p.class)));
	    type=103;
	    c(150);
	    // The sprite starts on sequence 1 while state stays 0 until setState is called, so the
	    // state-0 path drives it.
	    animation.setSequence(1);
	    animation.setFrameDelay(1, (short)100);
	    animation.resetScale();
	    finished=false;
	    hit=false;
	}
	
	public final boolean isSpecial() {
		return false;
	}

	public final void a(float f1)
	{
	    b(h()-ComboCounter.INSTANCE.getCombo());
	    b(h(),i());

	    switch (state)
	    {
	    case 0:
	    	animation.update();
	    	// falls through
		    	
	    	case 1:
	    		// slot is subtracted on top of the combo shift, so birds with different slots
	    		// drift apart.
	    		b(h()-slot);
	    		b(h(),i());
	    		animation.update();
	    		break;
	    	
	    	case 7:
	    		if (animation.getFrame()==animation.getFrameCount()-1){
	    			animation.setFrame(animation.getFrameCount()-1);
	    			hit=true;
	    		}
	    		else{
	    			animation.update();
	    		}
	    		break;
	    }
	    super.a(f1);
	}

	public final void a(s spritebatch, float f1)
	{
	    com.badlogic.gdx.g.b.e();
	    animation.draw(spritebatch);
	    super.a(spritebatch, f1);
	}

	/**
	 * Does not call super.b, so only the sprite moves.
	 */
	public final void b(float x,float y)
	{
	    animation.setPosition((int)x, (int)y);
	}

	@Override
	public final void setState(int i)
	{
	    animation.setSequence(i);
	    state=i;
	}

	public final void c()
	{
	    super.c();
	}

	public final int getType()
	{
		return type;
	}

	public final boolean isDead()
	{
		return finished;
	}


	/**
	 * Unlike the other enemies, it applies no offset before switching to state 7.
	 */
	public final void triggerHit()
	{
	    b(animation.getX(),animation.getY());
	    setState(7);
	    finished=true;
	}

}

/*
 * Enemy of type 100 from the sowar sheet, with the same scroll-and-state update as ArrowEnemy
 * except for state 6. State 0 loops and state 2 holds its last frame; states 7 and 8 hold it and
 * set hit. triggerHit passes h() plus 200 to b and i() minus 70 to c before the state-7 sequence.
 * triggerDeath does the same as the base version.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.sprite.anim.AnimatedSprite;

public final class SignEnemy extends Enemy
{

	public SignEnemy()
	{
	    type=100;
	    animation=new AnimatedSprite("Actor/sowar.sprite", new ac(GameAssets.manager.a("Actor/sowar.png",p.class)));

	    c(180);
	    animation.setSequence(0);
	    animation.setFrameDelay(0, (short)100);       
	    animation.resetScale();
	    finished=false;
	    hit=false;
	}
	
	public final boolean isSpecial() {
		return special;
	}

	public final void a(float f1)
	{
	    b(h()-ComboCounter.INSTANCE.getCombo());
	    b(h(),i());
	    
	    switch (state)
	    {
	    
	    case 0:
			animation.update();
			break;
			
	    case 2:
		    if(animation.getFrame()==animation.getFrameCount()-1)
		    {
		        animation.setFrame(animation.getFrameCount()-1);
		    }
		    else
		    {
		        animation.update();
		    }
			break;
			
		case 7:
	        if(animation.getFrame()==animation.getFrameCount()-1)
	        {
	            animation.setFrame(animation.getFrameCount()-1);
	            hit=true;
	        }
	        else
	        {
	            animation.update();
	        }
		    break;
		    
		case 8:
	        if(animation.getFrame()==animation.getFrameCount()-1)
	        {
	            animation.setFrame(animation.getFrameCount()-1);
	            hit=true;
	        }
	        else
	        {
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

	/**
	 * Drops the sprite reference, so any later update, draw, b or trigger call throws a
	 * NullPointerException; this must be the last call on the object.
	 */
	public final void c()
	{

	    animation=null;
	    System.out.println(" dispose EnemySowar!");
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
	

	public final void triggerHit()
	{
		
	    // The +200 and -70 shifts are applied before b copies the sprite's own position, which it
	    // reads through getX and getY.
	    b(h()+200);
	    c(i()-70);
	    
	    b(animation.getX(),animation.getY());
	    setState(7);
	    finished=true;
	}
	
	@Override
	public final void triggerDeath()
	{
		b(animation.getX(),animation.getY());
		setState(8);
		finished=true;
	}

}

/*
 * Enemy of type 101 drawn from the dun sprite sheet. Each update passes h() less the current combo
 * count to b, syncs the sprite, then advances the animation by state. In state 0 the animation
 * loops and in state 2 it holds on its last frame. State 6 switches the sprite to sequence 0 after
 * one pass. States 7 and 8 hold their last frame and set hit. triggerHit and the inherited
 * triggerDeath enter states 7 and 8 and mark the enemy finished.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.sprite.anim.AnimatedSprite;

public final class ArrowEnemy extends Enemy {

		public ArrowEnemy(){
		    type=101;
		    animation=new AnimatedSprite("Actor/dun.sprite", new ac(GameAssets.manager.a("Actor/dun.png",p.class)));
		    
		    c(120);
		    animation.setSequence(0);
		    animation.setFrameDelay(0, (short)100);
		    animation.setFrameDelay(6, (short)100);
		    animation.resetScale();
		    finished=false;
		    hit=false;
		}
		
		public final boolean isSpecial() {
			return special;
		}

		public final void a(float f1)
		{
		    // With a combo of 5, b receives h() minus 5 on every update, so the shift grows with
		    // the combo.
		    b(h()-ComboCounter.INSTANCE.getCombo());
		    // Calls this class's own b(float, float), which copies the values into the sprite
		    // position as ints.
		    b(h(),i());
		    
		    switch (state)
		    {
		    
		    case 0:
				animation.update();
				break;
				
		    case 2:
			    // Holding the last frame keeps the sprite still once the sequence has played
			    // through.
			    if(animation.getFrame()==animation.getFrameCount()-1)
			    {
			        animation.setFrame(animation.getFrameCount()-1);
			    }
			    else
			    {
			        animation.update();
			    }
				break;
				
			case 6:
			    if(animation.getFrame()==animation.getFrameCount()-1)
			    {
			        animation.setSequence(0);
			    }
			    else
			    {
			        animation.update();
			    }
				break;			
				
			// hit turns true only when the final frame is reached, so callers can wait for the
			// animation to end.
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

		/**
		 * Unlike Attack, this override does not call super.b, so only the sprite position changes.
		 */
		public final void b(float x,float y)
		{
		    animation.setPosition((int)x, (int)y);
		}

		/**
		 * State number and sprite sequence number are the same value.
		 */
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
		 * h() plus 50 goes to b before the sprite sync, then the state-7 sequence starts. finished
		 * is set at once, while hit waits for the last frame.
		 */
		public final void triggerHit()
		{
		    b(h()+50);
		    b(animation.getX(),animation.getY());
		    setState(7);
		    finished=true;
		}
}

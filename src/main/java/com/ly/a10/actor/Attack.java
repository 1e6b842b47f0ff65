/*
 * Projectile drawn from the Arrow sprite sheet, centred on the given point at construction. While
 * its animation runs, each update passes h()+60 to b and i()-15 to c, then advances one frame.
 * Once on its last frame, it stops animating and only subtracts the combo count from h(). Its b
 * override moves the sprite and also calls the base version, so both stay in step.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.sprite.anim.AnimatedSprite;

public final class Attack extends b_2 {
	private AnimatedSprite animation=new AnimatedSprite("Actor/Arrow.sprite", new ac(GameAssets.manager.a("Actor/Arrow.png",p.class)));
	
	public Attack(float x, float y){
		animation.resetScale();
		animation.setFrameDelay(0, (short)50);
		
		d(animation.getWidth());
		e(animation.getHeight());
	
		b(x-d_3/2);
		c(y-e_3/2);
		b(h(),i());
	}
	
	public final void a(float f)
	{		
	    if(animation.getFrame()==animation.getFrameCount()-1)
	    {
	        b(h()-ComboCounter.INSTANCE.getCombo(),i());
	    }
	    else
	    {
	        // Over ten animation updates these steps add 600 to h() and take 150 from i().
	        b(h()+60);
	        c(i()-15);
	        b(h(),i());
	        animation.update();
	    }
	    super.a(f);
	}

	public final void a(s spritebatch, float f)
	{
	    com.badlogic.gdx.g.b.e();
	    animation.draw(spritebatch);
	    super.a(spritebatch, f);
	}
	
	public final void b(float x, float y)
	{		
	    animation.setPosition((int)x,(int)y);
	    super.b(x, y);
	}

}

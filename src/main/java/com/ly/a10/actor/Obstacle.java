/*
 * Hazard drawn from the hinder sheet, with its frame chosen as type - 200, so type 203 shows frame
 * 3. Type 203 gets c(220) and every other type gets c(100). It starts by passing
 * GameConfig.screenSize.e plus 512 to b. Each update then subtracts the combo count from h(), as
 * the enemies do. The caller reads type, kind and the hit flag that markHit sets.
 */
package com.ly.a10.actor;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.assets.ComboCounter;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.sprite.anim.AnimatedSprite;

public final class Obstacle extends b_2 {
    private AnimatedSprite animation=null;
    private int  type,kind;
    private boolean hit;
    
    public Obstacle(int type, int kind){
    	this.type=type;
    	this.kind=kind;
    	
    	animation = new AnimatedSprite("Actor/hinder.sprite",
				new ac(GameAssets.manager.a("Actor/hinder.png",p.class)));

		animation.resetScale();
		animation.setFrame(type-200);
		hit=false;
		b(GameConfig.screenSize.e+512);
		
		if(type==203) 
			c(220); 
		else 
			c(100);

		b(h(),i());
    }
    
    public final void a(float f)
    {
		b(h()-ComboCounter.INSTANCE.getCombo());
		b(h(),i());
	    super.a(f);
    }

    /**
     * Unlike the other actors, this does not call super.a after drawing.
     */
    public final void a(s spritebatch, float f1)
    {
    	com.badlogic.gdx.g.b.e();
    	animation.draw(spritebatch);
    }
    
	public final void b(float x,float y)
	{		
	    animation.setPosition((int)x, (int)y);
	    super.b(x, y);
	}

	public final int getKind(){
		return kind;
	}
	
	public final int getType(){
		return type;
	}
	
	public final AnimatedSprite getAnimation(){
		return animation;
	}
	
	public final void markHit(){
		hit=true;
	}
	
	public final boolean isHit(){
		return hit;
	}
}

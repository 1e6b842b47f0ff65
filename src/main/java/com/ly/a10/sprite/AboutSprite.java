package com.ly.a10.sprite;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.s;
import com.ly.sprite.anim.AnimatedSprite;

/**
 * An actor around one AnimatedSprite: the about and result panels, the loading animation, the
 * house and the speed-up effect. The texture belongs to the caller's asset manager.
 */
public final class AboutSprite extends b_2 {
	private AnimatedSprite sprite=null;
	private boolean playing=false;

	/**
	 * Starts visible and still; act advances the sprite only after play or restart.
	 */
	public AboutSprite(float x, float y, String spriteFile, ac region){
		sprite=new AnimatedSprite(spriteFile, region);
		b(x,y);
	}

	public final AnimatedSprite getSprite(){
		return sprite;
	}

	public final void setY(float y){
		c(y);
	}

	/** Called on every frame of the speed-up, so calling it again changes nothing. */
	public final void play(){
		playing=true;
	}

	/**
	 * Runs on every frame while the about panel is pinned, so it only (re)starts playback and
	 * keeps the frame and the pressed state.
	 */
	public final void restart(){
		play();
	}

	/** Puts the sprite back on the actor's position. */
	public final void refresh(){
		b(h(),i());
	}

	/** Chooses the sprite's sequence: 0 normal, 1 and 2 pressed. */
	public final void setSequence(int sequence){
		sprite.setSequence(sequence);
	}

	/**
	 * True when the actor-local point lies inside box part of the current frame. A box (x, y, w, h)
	 * covers x to x+w and y to y+h from the sprite's position, y up, as overlaps reads it.
	 */
	public final boolean boxContains(float x, float y, int part){
		int cell=sprite.currentCell();
		float px=h()+x-sprite.getPartX(cell, part);
		float py=i()+y-sprite.getPartY(cell, part);
		return px>=0&&px<sprite.getPartWidth(cell, part)&&py>=0&&py<sprite.getPartHeight(cell, part);
	}

	/** Drops the sprite; the texture stays with its asset manager. */
	public final void dispose(){
		sprite=null;
	}

	public final void a(float f){
		if(playing){
			sprite.update();
		}
		super.a(f);
	}

	public final void a(s spritebatch, float f){
		sprite.draw(spritebatch);
		super.a(spritebatch, f);
	}

	public final void b(float x, float y){
		sprite.setPosition((int)x, (int)y);
		super.b(x, y);
	}

	/**
	 * The touch area is box 0, the frame's own box (the one overlaps uses), so the drawn panel
	 * answers wherever that box covers it. The stage only asks visible actors.
	 */
	public final b_2 hit(float x, float y){
		return boxContains(x, y, 0)?this:null;
	}
}

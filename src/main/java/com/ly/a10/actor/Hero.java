/*
 * Player rider drawn as two sprites, hero and horse, sharing one state number that setState maps
 * to a pair of sequences. Public actions such as jump, attack and dash only change the state. The
 * update then plays the sequences, returns one-shot states to 0, reports the attack frame through
 * canAttack, and sets deathFinished at the end of states 4 and 5. After the base update, every
 * state except 4, 5, 8, 9 and 10 is pulled back to h() == 300. The constructor reads the combo
 * count through applyLevelSpeed, so ComboCounter must be ready first.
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

public final class Hero extends b_2 {
	
	/**
	 * True only while state 3 is on rider frame 3; clearFlag lets callers reset it after using it.
	 */
	private boolean onAttackFrame;
	private AnimatedSprite heroAnim=new AnimatedSprite("Actor/hero.sprite", new ac(GameAssets.manager.a("Actor/hero.png",p.class)));
	private AnimatedSprite horseAnim=new AnimatedSprite("Actor/horse.sprite", new ac(GameAssets.manager.a("Actor/horse.png",p.class)));
	private int state=0;
	/**
	 * dashed becomes true when a state-8 run ends and is never reset here.
	 */
	private boolean deathFinished=false,dashed=false;
	
	public Hero(){
		applyLevelSpeed();
		
		heroAnim.setFrameDelay(4, (short)100);
		heroAnim.setFrameDelay(5, (short)100);
		heroAnim.setFrameDelay(6, (short)100);
		heroAnim.setFrameDelay(8, (short)50);
		
		horseAnim.setFrameDelay(2, (short)100);
		horseAnim.setFrameDelay(3, (short)50);
			
	}
	
	/**
	 * Gives all nine rider entries and the first two horse entries the speed, then sets entry 0 of
	 * both to 30. A call with 40 therefore leaves entry 0 at 30 and the rest at 40.
	 */
	private void setSpeed(Short speed){
		
		for (int i=0; i<9; i++){ 
			heroAnim.setFrameDelay(i, speed);
		}
		
		horseAnim.setFrameDelay(0, speed);
		horseAnim.setFrameDelay(1, speed);
		
		horseAnim.setFrameDelay(0, (short)30);
		heroAnim.setFrameDelay(0, (short)30);
	}
	
	/**
	 * States 9 and 10 use the same sequences as 0; they differ only in the movement the update
	 * gives them.
	 */
	private void setState(int i){
		
		state=i;
		switch (state){
		
		case 0:
			heroAnim.setSequence(0);
			horseAnim.setSequence(0);
			break;

		case 1:
			horseAnim.setSequence(1);
			heroAnim.setSequence(1);
			break;			
			
		case 2:
			heroAnim.setSequence(2);
			horseAnim.setSequence(0);
			break;
			
		case 3:
			heroAnim.setSequence(3);
			horseAnim.setSequence(0);
			break;
			
		case 4:
			horseAnim.setSequence(0);
			heroAnim.setSequence(4);
			break;
			
		case 5:
			horseAnim.setSequence(2);
			heroAnim.setSequence(5);
			break;
			
		case 6:
			horseAnim.setSequence(0);
			heroAnim.setSequence(6);
			break;
			
		case 7:
			horseAnim.setSequence(0);
			heroAnim.setSequence(7);
			break;
			
		case 8:
			horseAnim.setSequence(3);
			heroAnim.setSequence(8);
			break;
			
		case 9:
			horseAnim.setSequence(0);
			heroAnim.setSequence(0);
			break;
			
		case 10:
			horseAnim.setSequence(0);
			heroAnim.setSequence(0);
			break;
			
		}
	}
	
	public final void jump(){
		setState(1);
	}
	
	public final void attack(){
		setState(3);
	}	
	
	public final void slide(){
		setState(2);
	}
	
	public final void dash(){
		setState(6);
	}
	
	public final void crash(){
		setState(7);
	}
	
	public final void stagger(){
		setState(8);
	}
	
	public final void startSpeedUp(){
		setState(9);
	}
	
	/**
	 * The update runs in this order: state animation, then super.a, then the return-to-300 pull.
	 */
	@Override
	public final void a(float f1){
		
		// States 1, 2, 6 and 7 play once and then return to 0. States 4 and 5 end by setting
		// deathFinished and keep their state.
		switch (state){

		case 0:
			heroAnim.update();
			horseAnim.update();
			break;

		case 1:
		case 2:
		case 6:
		case 7:
	        // The check comes before update, so the final frame shows for one update before state
	        // 0.
	        if(heroAnim.getFrame()==heroAnim.getFrameCount()-1)
	        {
	            setState(0);
	        }
	        else
	        {
	            heroAnim.update();
	        }
	        horseAnim.update();
			break;
			
		case 3:
	        if(heroAnim.getFrame()==heroAnim.getFrameCount()-1)
	        {
	            setState(0);
	        }
	        else
	        {
	            // onAttackFrame is true only on the updates where the rider is on frame 3.
	            if(heroAnim.getFrame()==3)
	                onAttackFrame=true;
	            else
	                onAttackFrame=false;
	            heroAnim.update();
	        }
	        horseAnim.update();
			break;
					
		case 4:
			// Each update the rider's x drops by the combo count while the horse's x grows by 5;
			// at combo 6 they move 6 and 5 apart.
			if(heroAnim.getFrame()==heroAnim.getFrameCount()-1){
		        deathFinished = true;
			}else{heroAnim.update();}
			horseAnim.update();
		    heroAnim.setPosition(heroAnim.getX()-ComboCounter.INSTANCE.getCombo(), heroAnim.getY());
		    horseAnim.setPosition(horseAnim.getX()+5, horseAnim.getY());
			break;
			
		case 5:
		    
			if(heroAnim.getFrame()==heroAnim.getFrameCount()-1){
		        deathFinished = true;
			}else{heroAnim.update();}
			
			// The horse holds its last frame while the rider finishes its own sequence.
			if(horseAnim.getFrame()==horseAnim.getFrameCount()-1){
		        horseAnim.setFrame(horseAnim.getFrameCount()-1);
			}else
				 horseAnim.update();
			
			heroAnim.setPosition(heroAnim.getX()-ComboCounter.INSTANCE.getCombo(), heroAnim.getY());
		    horseAnim.setPosition(horseAnim.getX()-ComboCounter.INSTANCE.getCombo(), horseAnim.getY());
			break;
			
		case 8:
			// Once the rider sequence ends, the horse-run sound plays if sound is on, dashed is
			// set, and state 10 brings the hero back.
			if(heroAnim.getFrame()==heroAnim.getFrameCount()-1){ // 跑马完成
		        setState(10); // 回到初始位置
		        if(GameConfig.soundOn)
					GameAssets.manager.a("Sound/horse_run.mp3",com.badlogic.gdx.b.a.class).a();
		        dashed=true;
			}else{heroAnim.update();}
			horseAnim.update();
			// Passes the rider's x less the combo count to b, which moves both sprites.
			b(heroAnim.getX()-ComboCounter.INSTANCE.getCombo(), heroAnim.getY());
			break;
			
		case 9:
			horseAnim.update();
			heroAnim.update();
			// Adds 1 to h() per update with no limit here; only another state change ends it.
			b(h()+1, i());
			break;
			
		case 10: // 回到初始位置
			horseAnim.update();
			heroAnim.update();
			// Moves toward 300 by 5 per update from above and 10 from below, snapping to exactly
			// 300 and state 0 on crossing; from 320 it goes 315, 310, 305, 300.
			if(h()>300){
				b(h()-5, i());
				if(h()<=300){  // restore
					setState(0);
					b(300, i());
				}
			}else{
				if(h()<300){
					b(h()+10, i());
					if(h()>=300){
						setState(0);
						b(300, i());
					}
				}
			}
			
			break;
		}
		
		super.a(f1);

		// states 4, 5, 8, 9 and 10 move on their own; the others drift back to x = 300
		if (state!=4&&state!=5&&state!=9&&state!=8&&state!=10){
			if(h()>300){
				b(h()-5, i());
				if(h()<=300){  // restore
					setState(0);
					b(300, i());
				}
			}else{
				if(h()<300){
					b(h()+10, i());
					if(h()>=300){
						setState(0);
						b(300, i());
					}
				}
			}
		}
	}
	
	/**
	 * Only the horse sprite's bounds are tested against the obstacle.
	 */
	public final boolean collidesWith(AnimatedSprite obs){		
		return horseAnim.overlaps(obs);
	}
	
	/**
	 * The horse is drawn first so the rider appears on top.
	 */
	@Override
	public final void a(s spritebatch, float f1)
	{
		com.badlogic.gdx.g.b.e();
		horseAnim.draw(spritebatch);
		com.badlogic.gdx.g.b.e();
		heroAnim.draw(spritebatch);
		
	    super.a(spritebatch, f1);
	}
	
	/**
	 * The horse sits 30 below the rider's y.
	 */
	@Override
	public final void b(float x,float y)
	{
	    horseAnim.setPosition((int)x, (int)y-30);
	    heroAnim.setPosition((int)x, (int)y);
	    super.b(x, y);
	}

	/**
	 * Actions 0 and 2 both enter state 4, and 2 also hides both sprites. Action 1 enters state 5
	 * and shifts the rider by +200 x and -70 y. Any other value does nothing.
	 */
	public final void performAction(int action){
		if(action==0)
			setState(4);
		else if (action==1){
			setState(5);
			heroAnim.setPosition(heroAnim.getX()+200, heroAnim.getY()-70);
		}else if (action==2){
			setState(4);
			horseAnim.setVisible(false);
			heroAnim.setVisible(false);
			
		}
	}
	
	public final void applyLevelSpeed(){
		// Only combos 16 to 20 change the delays, all to 40; any other combo keeps the
		// constructor's delays.
		switch (ComboCounter.INSTANCE.getCombo())
		{
		case 16: 
		case 17: 
		case 18: 
		case 19:  
			setSpeed((short)40);
			break;
		case 20:  
			setSpeed((short)40);
			break;
		}
	}
	
	public final void startReturn(){
		setState(10);
	}
	
	public final void clearFlag(){
		onAttackFrame=false;
	}
	
	public final boolean canAttack(){
		return onAttackFrame;
	}
	
	public final int getState(){
		return state;
	}
	
	public final boolean isDeathFinished(){
		return deathFinished;
	}
}

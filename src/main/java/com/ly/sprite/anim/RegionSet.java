/*
 * Builds a sprite's drawable regions from its data stream and supplies lookup and anchor helpers
 * for drawing. load must run before getRegion returns anything. It reads a count and then four
 * shorts per region, making each into a region on the given atlas. With no atlas it reads and
 * drops them, so the stream stays aligned for the frame data read next.
 */
package com.ly.sprite.anim;

import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.r;

import java.io.DataInputStream;
import java.io.IOException;

public final class RegionSet {
	// combined flip value for a part's flip (row) and the sequence transform (column)
	public final static byte[][] TRANSFORMS={{ 1,  20,  16,   4,  24,   2,   8,  18},
			{20,   1,   4,  16,   2,  24,  18,   8},
			{16,   4,   1,  20,   8,  18,  24,   2},
			{4,   16,  20,   1,  18,   8,   2,  24},
			{24,   8,   2,  18,   1,  16,  20,   4},
			{2,   18,  24,   8,  20,   4,   1,  16},
			{8,   24,  18,   2,  16,   1,   4,  20},
			{18,   2,   8,  24,   4,  20,  16,   1}};
	
	/**
	 * Bit 8 takes priority over bit 2: with width 40, flag 10 gives 40, flag 2 gives 20, and flag
	 * 0 gives 0.
	 */
	public static final int flipAdjustX(int flip,int origwidth){
    	return ((flip&8)!=0)?origwidth:(((flip&2)!=0)?(int)origwidth>>1:0);
    }
    
    public static final int flipAdjustY(int flip,int origheight){
    	return ((flip&1)!=0)?(int)origheight>>1:(((flip&32)!=0)?origheight:0);
    }
	
	protected r[] regions = null;
	public AnimatedSprite sprite=null;
    private short[] coords;

	public RegionSet() {
		
    }
	
	public r getRegion(int index) {
		// Yields null before load runs, or for an index at or past the count.
		return regions!=null&&index<regions.length?regions[index]:null;
	}
	
	@SuppressWarnings("unused")
	public void load(DataInputStream dis,ac tex) throws IOException {
		//生成帧数据
		short count=(short) dis.readInt();
		regions=new r[count];
	if(tex!=null){		
		coords = new short[count*4];

		for(int i=0,index=0;i<count;i++,index+=4){
			coords[index + 0] = dis.readShort();
			coords[index + 1] = dis.readShort();
			coords[index + 2] = dis.readShort();
			coords[index + 3] = dis.readShort();
			regions[i]=new r(tex,coords[index + 0],coords[index + 1],coords[index + 2],coords[index + 3]);
		}
	}else{
		// no texture: skip the region rectangles
		for(int i=0,index=0;i<count;i++){
			short left=dis.readShort();
			short top=dis.readShort();
			short w=dis.readShort();
			short h=dis.readShort();
			
		}
	}
	}

}

package com.ly.sprite.anim;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.s;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Frames and sequences are stored as flat short arrays, each with a small header, so every lookup
 * below depends on those fixed slot offsets.
 */
public final class AnimatedSprite extends Placement {
	protected ac atlas=null;
	protected RegionSet regions=new RegionSet(); // regions for frame
	protected int sequenceCount; // number of sequences
	protected int sequence; // current sequence
	protected short[][] sequences; // each sequence specifies frames and transformations	

    protected int frameCount; // number of frames
    protected int frame; // current frame
    
    protected int offsetX;
    protected int offsetY;

    private byte anchor = 20;
    protected short[][] frames; // each frame is a series of (index,x,y,transform) tuples
    protected boolean animating = true;
   
    // raw bytes of the loaded file
    private byte[] data = null;
	private com.badlogic.gdx.utils.c file = null;
	private byte mode = 0;

    public AnimatedSprite() {
    }

    public AnimatedSprite(String name, ac atlas) {

    	//首先读取文件
		file= g.e.b(name).m();

		data=file.b();
		file.a();
		file=null;

		if (data!=null) {
			//读取出错就凉了！
			try {
				ByteArrayInputStream byteAis=new ByteArrayInputStream(data);
				DataInputStream dis =new DataInputStream(byteAis);

				// These leading header fields are read only to move past them. The next read must
				// start at the region data.
				dis.readInt();
				dis.readByte();
				dis.readByte();
            
				//生成帧数据
				this.atlas=atlas;
				// The stream is read in order, so the regions must come before the frames and the
				// frames before the sequences.
				regions.load(dis,atlas);			
            
				//从字节流中读取帧数据
				frameCount = (byte) dis.readInt();
				frames = new short[frameCount][];
                
				for (short i = 0; i < frameCount; i++) {
					short indexLength=(short)dis.readInt();
					short coordLength=(short)dis.readInt();
					short partLength=(short)dis.readInt();
   
					// The layout is eight header shorts ([0] total length, [1] index tuples, [2]
					// coordinate tuples, [3] part pairs, [4..7] bounds), then 4, 4 and 2 shorts
					// per entry. For example, 2, 1 and 3 give 8+8+4+6 = 26.
					frames[i] = new short[(short) (8+indexLength * 4+coordLength * 4+partLength*2)];
					frames[i][0] = (short) frames[i].length;
					frames[i][1]=indexLength;
					frames[i][2]=coordLength;
					frames[i][3]=partLength;
					frames[i][4] = dis.readShort();
					frames[i][5] = dis.readShort();
					frames[i][6] = dis.readShort();
					frames[i][7] = dis.readShort();
					int index=8;
					for (short j = 0; j < indexLength; j++) {
						frames[i][index + 0] = dis.readShort();
						frames[i][index + 1] = dis.readShort();
						frames[i][index + 2] = dis.readShort();
						frames[i][index + 3] = dis.readShort();
						index+=4;
					}

					for (short j = 0; j < coordLength; j++) {
						frames[i][index + 0] = dis.readShort();
						frames[i][index + 1] = dis.readShort();
						frames[i][index + 2] = dis.readShort();
						frames[i][index + 3] = dis.readShort();
						index+=4;
					}
					for (short j = 0; j < partLength; j++) {
						frames[i][index + 0] = dis.readShort();
						frames[i][index + 1] = dis.readShort();
						index+=2;
					}
				}

				//然后读取顺序数据
				sequenceCount = (byte) dis.readInt();
				sequences = new short[sequenceCount][];

				for (short i = 0; i < sequenceCount; i++) {
					byte length = (byte)dis.readInt();
					byte hasTiming = dis.readByte();
					
					short len=0;
					if(hasTiming==1){
						// With timing, each step takes three shorts (cell, delay, extra delay);
						// without timing it takes one. For example, 5 timed steps give 5*3+4 = 19
						// slots, and 5 untimed steps give 9.
						len=(short) (length*3+4);
					}else{
						len=(short) (length+4);					
					}
					sequences[i] = new short[len];
					sequences[i][0] = (short) len;
					sequences[i][1]=length;
					sequences[i][2]=hasTiming;
					sequences[i][3]=(byte)dis.readInt();
					int index=4;
					if (hasTiming == 1) {
						for (short j = 0; j < length; j++) {
							// Only the cell and the delay are read. The third slot stays 0 until
							// setFrameDelay writes it.
							sequences[i][index + 0] = dis.readShort();							
							sequences[i][index + 1] = dis.readShort();
							index+=3;
						}
					} else {
						for (short j = 0; j < length; j++) {
							sequences[i][index + 0] = (byte)dis.readShort();							
							index+=1;
						}
					}
				}
				this.setVisible(true);
				dis.close();
			} catch (Exception e) {
				throw new IllegalStateException("bad sprite file: "+name, e);
			}
		}
    }

    /** Returns the current cell number */
    public final int currentCell() {
    	// A timed sequence stores the cell at frame*3+4, so frame 2 reads slot 10. An untimed one
    	// stores it at frame+4. The result is -1 when disposed or when mode is not 0.
    	return mode==0?(disposed?-1:(hasTiming()?sequences[sequence][frame*3+4]:sequences[sequence][frame+4])):-1;
    }
    
    /** Returns true if the current sequence uses variable frame delays. */
    private boolean hasTiming() {
        // When mode is not 0, sequences[1] holds one delay per step instead of per-sequence flags.
        if(mode!=0)
        	return sequences[1]!=null;
        else
        	return (sequences[sequence][2]==1);
    }

    /** Returns the x-coordinate of the frame. */
    private int screenX() {
    	// When mode is not 0, sequences[2] holds an x, y, width, height box relative to the
    	// position. Otherwise the first coordinate tuple of the current cell is used.
    	return disposed?0:(mode!=0?(sequences[2]!=null?sequences[2][0]+getX():getX()):getPartX(currentCell(), 0));
    }

    /** Returns the y-coordinate of the frame. */
    private int screenY() {
    	return disposed?0:(mode!=0?(sequences[2]!=null?sequences[2][1]+getY():getY()):getPartY(currentCell(), 0));
    }

    /** Returns the width of the frame. */
    private int screenWidth() {
    	// The width comes from slot 2 of the first coordinate tuple and the height from slot 3
    	// (next method).
    	return disposed?0:(mode!=0?(sequences[2]!=null?sequences[2][2]:getWidth()):getPartWidth(currentCell(), 0));
    }

    /** Returns the height of the frame. */
    private int screenHeight() {
    	return disposed?0:(mode!=0?(sequences[2]!=null?sequences[2][3]:getHeight()):getPartHeight(currentCell(), 0));
    }
    
    /** Return the number of parts of the current cell. */
    private int getPartCount() {
    	return mode==0?(disposed?1:frames[currentCell()][2]):1;
    }

    // Overrides
    @Override
    public final int getHeight() {
    	// The position cancels out, so this is frames[cell][5] minus frames[cell][4]. For example,
    	// -10 and 30 give 40.
    	return mode==0?(disposed?super.getHeight():((mode==0&&!disposed?frames[currentCell()][5]+getY():getY()+getHeight())-(mode==0&&!disposed?frames[currentCell()][4]+getY():getY()))):super.getHeight();
    }

    /** Sets the sequence. Calling this method normally causes frame 0
     * of the new sequence to be displayed. However, if the new
     * sequence is the same as the current sequence, calling this
     * method is a no-op, and the current frame will not be reset to
     * 0. If the sequence is not in the range [0..SequenceCount-1],
     * this method will throw
     * an IndexOutOfBoundsException.
     */
    public final void setSequence(int seq) {
    	// When mode is not 0 or the sprite is disposed, this does nothing and throws nothing.
    	if(mode==0&&!disposed){
	        if ((seq >= 0) && (seq < sequenceCount)) {
	            if (seq != sequence) {
	                sequence = seq;
	                frame = 0;
	                timing = false;
	            }
	        } else {
	            throw new IndexOutOfBoundsException();
	        }
    	}
    }
    
    public final void setFrameDelay(int index,short delay) {
    	if(!disposed){
	        if ((index < 0) || (index >= sequenceCount)) {
	            throw new ArrayIndexOutOfBoundsException("set delay time:"+index);
	        }
	        
	        // Here index selects a sequence, not a frame. The delay goes into the extra-delay slot
	        // of every timed step, and update adds it to the stored delay. An untimed sequence has
	        // no such slot and keeps advancing once per update.
	        short partCount=sequences[index][2]==1?sequences[index][1]:0; // timed steps in the sequence
	        for (int i=0; i < partCount; i++) {
	        	sequences[index][i*3+4+2]=delay;
	        }
    	}
    }
	private byte flip;
    /** Draws this sprite at its position plus offset. */
    public final void draw(s batch) {
    	if(isVisible()){
    		switch(mode){
		        case 0:
		        	int currentX = getX() + offsetX;
			        int currentY = getY() + offsetY;
		        	
			        int frameNumber = currentCell();
			        int partCount = frames[frameNumber][1]; // number of parts
			        byte transformMode=(byte)(disposed?0:sequences[sequence][3]); // sequence-transform whole frame
		            
			        // Parts are the index tuples (part, x, y, flip), which start at slot 8. The y
			        // value is subtracted from the screen y and x is added.
			        for (int i=0, index=8; i < partCount; index+=4,i++) {
			            short part = frames[frameNumber][index + 0];
			            float dx = frames[frameNumber][index + 1] + currentX;
			            float dy = currentY - frames[frameNumber][index + 2];
			            flip = (byte)frames[frameNumber][index + 3];
			            r region=regions.getRegion(part);
		            
			            if (transformMode!=1&&region!=null) {
	                    	// The part's own flip is combined with the sequence transform through
	                    	// the table.
	                    	flip=RegionSet.TRANSFORMS[flip][transformMode];
	                    	switch(flip){
							case 1:
								region.e(1f,1f);
								region.a(0f);
								break;
							case 2:
								region.e(1f,1f);
								region.a(270f);
								// For the 90 and 270 rotations, both offsets shift by half of d()
								// minus c().
								dy+=(region.d()-region.c())/2;
								dx+=(region.d()-region.c())/2;
								break;
							case 4:
								region.e(1f,1f);
								region.a(180f);
								break;
							case 8:
								region.e(1f,1f);
								region.a(90f);
								dy+=(region.d()-region.c())/2;
								dx+=(region.d()-region.c())/2;
								break;
							case 16:
								region.e(-1f,1f);
								region.a(0f);
								break;
							case 18:
								region.e(-1f,1f);
								region.a(270f);
								dy+=(region.d()-region.c())/2;
								dx+=(region.d()-region.c())/2;
								break;
							case 20:
								region.e(-1f,1f);
								region.a(180f);
								break;
							case 24:
								region.e(-1f,1f);
								region.a(90f);
								dy+=(region.d()-region.c())/2;
								dx+=(region.d()-region.c())/2;
								break;
							case 32:
								region.e(1f,-1f);
								region.a(0f);
								break;
							default:
								// An unknown value is only printed. The region keeps whatever
								// settings it had before.
								System.out.println("无法知道的变换！"+flip);
							}
			            }

			            if(region!=null){
			            	region.b(dx-RegionSet.flipAdjustX(anchor, region.j()),dy+RegionSet.flipAdjustY(anchor, region.k())-region.d());
			            	region.a(batch);
			            }
			        }
		    		break;
		    	default:
    		}
    	}
    }

    private boolean disposed;

    /** Returns true if this Sprite overlaps another Sprite (in screen coordinates). */
    public final boolean overlaps(AnimatedSprite s) {
        // A sprite with no coordinate tuples never overlaps anything.
        if (getPartCount() == 0 || s.getPartCount() == 0||!s.isVisible()||s.disposed) {
            return false;
        }
        
        int x=s.screenX();
        int y=s.screenY();
        int w=s.screenWidth();
        int h=s.screenHeight();
        
        if(disposed)
        	return false;
        
        int tx=screenX();
        int ty=screenY();
        int tw=screenWidth();
        int th=screenHeight();
        
        // Edges are inclusive, so boxes that only touch count as overlapping. For example, x 0
        // with width 10 meets x 10.
        if ((!(tx > x+w || tx+tw < x)) &&
            (!(ty+th < y || ty > y+h))) {
                return true;
        }
        
        return false;
    }

    @Override
    public final int getWidth() {
    	// The position cancels out, so this is frames[cell][7] minus frames[cell][6].
    	return mode==0?(disposed?super.getWidth():((mode==0&&!disposed?frames[currentCell()][7]+getX():getWidth()+getX())-(mode==0&&!disposed?frames[currentCell()][6]+getX():getX()))):super.getWidth();
    }

    public final void setFrame(int frame) {
      if ((frame < 0) || (frame >= this.getFrameCount())) {
          throw new IndexOutOfBoundsException();
      }
    
      this.frame = frame;
      // Clearing timing makes the next timed update start counting the delay again from that call.
      this.sequenceStep=0;
      this.timing=false;
    }

    public final void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    public final int getPartX(int frameNumber, int part) {
    	if(!disposed&&part>=0&&part<(int)frames[frameNumber][2]){
	        // Coordinate tuples start after the index tuples. With 2 index tuples they start at
	        // 16, so part 1's x is at 20. Out-of-range parts return 0, the same as a real 0.
	        int index = 8 + frames[frameNumber][1]*4;
	        return frames[frameNumber][index + part*4 + 0]+getX();
    	}else{
    		return 0;
    	}
    }

    public final int getPartY(int frameNumber, int part) {
    	if(!disposed&&part>=0&&part<(int)frames[frameNumber][2]){
	        int index = 8 + frames[frameNumber][1]*4;
	        return frames[frameNumber][index + part*4 + 1]+getY();
    	}else{
			return 0;
		}
    }

    public final int getPartWidth(int frameNumber, int part) {
    	if(!disposed&&part>=0&&part<(int)frames[frameNumber][2]){
	        int index = 8 + frames[frameNumber][1]*4;
	        return frames[frameNumber][index + part*4 + 2];
    	}else{
			return 0;
		}
    }

    public final int getFrame() {
    	return frame;
    }
    
    public final int getPartHeight(int frameNumber, int part) {
    	if(!disposed&&part>=0&&part<(int)frames[frameNumber][2]){
	        int index = 8 + frames[frameNumber][1]*4;
	        return frames[frameNumber][index + part*4 + 3];
    	}else{
			return 0;
		}
    }

    /** Advances to the next frame of the sequence */
    public final void advance() {
    	if((mode==0||sequences[0]==null)){
	        // The frame wraps to 0 after the last frame of the current sequence.
	        frame = (frame + 1) % getFrameCount();
	        this.timing=false;
    	}else{
    		// The step walks through sequences[0], and frame takes the stored value rather than
    		// the step number.
    		this.sequenceStep=(this.sequenceStep+1)%this.getFrameCount();
    		frame=sequences[0][this.sequenceStep];
    		this.timing=false;
    	}
    }

    private long lastTime; // last time frame was updated
    private boolean timing; // whether lastTime has been set for the current frame
    private int sequenceStep;//for sequence changing
    public final void update() {
	    	if (animating&&!disposed) {
	    	
	        long currentTime = System.currentTimeMillis();
	        
	        if (animating&&!disposed) {
	            if (hasTiming()) {
	                // The first call for a frame only records the time, so a delay is counted from
	                // there.
	                if (!timing) {
	                    timing = true;
	                    this.lastTime = currentTime;
	                }
	                // The delay in milliseconds is the stored delay plus the extra delay set by
	                // setFrameDelay.
	                int delay=mode!=0?sequences[1][sequenceStep]:(sequences[sequence][frame*3+4+1]+sequences[sequence][frame*3+4+2]);
	                if ((currentTime-this.lastTime) >= delay) {
	                    advance();
	                    this.lastTime = currentTime;
	                }
	            } else {
	                // Untimed sequences advance once per call.
	                advance();
	            }
	        }
	    }
	}

    /** Returns the number of frames in the current sequence */
    public final int getFrameCount() {
        // The count comes from slot 1 of the current sequence, not from the total frameCount.
        return mode==0?(disposed?frameCount:sequences[sequence][1]):frameCount;
    }

	public final void resetScale() {
		this.scale=1;
	}

	private float scale;
}

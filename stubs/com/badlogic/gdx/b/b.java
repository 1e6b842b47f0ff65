// Stand-in for the engine's Sound: reads no file, plays no sound.
package com.badlogic.gdx.b;

public class b {
	/** play; answers the sound id */
	public long a() {
		return 0;
	}
}

// Stand-in for the engine's Music: keeps its state only (playing, looping, volume); reads no file, plays no sound.
package com.badlogic.gdx.b;

public class a {
	private boolean playing;
	private boolean looping;
	private float volume = 1f;

	/** play */
	public void a() {
		playing = true;
	}

	/** setLooping */
	public void a(boolean looping) {
		this.looping = looping;
	}

	/** setVolume */
	public void a(float volume) {
		this.volume = volume;
	}

	/** pause */
	public void b() {
		playing = false;
	}

	/** stop */
	public void d() {
		playing = false;
	}

	/** isPlaying */
	public boolean e() {
		return playing;
	}
}

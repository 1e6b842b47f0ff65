// Stand-in for the engine's ParticleEffect: reads the effect's duration (lowMin, ms) and image from its file;
// complete once that much time has been updated; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.p;

public class h {
	private float durationMillis;
	private p image;
	private float elapsedMillis;
	private float x, y;

	public h() {
	}

	/** copy */
	public h(h effect) {
		durationMillis = effect.durationMillis;
		image = effect.image;
	}

	/** load */
	public void a(FileHandle effectFile, FileHandle imagesDir) {
		String[] lines = effectFile.readString().split("\r?\n");
		for (int n = 0; n < lines.length - 1; n++) {
			String line = lines[n].trim();
			if (line.equals("- Duration -")) {
				for (int m = n + 1; m < lines.length; m++) {
					if (lines[m].trim().startsWith("lowMin:")) {
						durationMillis = Float.parseFloat(lines[m].trim().substring(7).trim());
						break;
					}
				}
			} else if (line.equals("- Image Path -")) {
				image = new p(imagesDir.child(lines[n + 1].trim()));
			}
		}
	}

	/** start */
	public void a() {
		elapsedMillis = 0;
	}

	/** setPosition */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** update by delta seconds */
	public void a(float delta) {
		elapsedMillis += delta * 1000;
	}

	/** isComplete */
	public boolean b() {
		return elapsedMillis >= durationMillis;
	}

	/** draw */
	public void a(SpriteBatch batch) {
	}
}

// Stand-in for the engine's scene2d Image: an actor showing a region, sized to it; draws nothing.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.ac;

public class a extends b_2 {
	private ac region;

	public a(ac region) {
		a(region);
	}

	/** set the region, and the size to its size */
	public void a(ac region) {
		this.region = region;
		f();
	}

	/** pack: size to the region */
	public void f() {
		d(region.j());
		e(region.k());
	}
}

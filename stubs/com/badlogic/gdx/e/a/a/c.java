// Stand-in for the engine's Label.LabelStyle: the font (used to measure) and the colour.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.graphics.g2d.a_2;

public class c {
	final a_2 font;
	final com.badlogic.gdx.graphics.b color;

	public c(a_2 font, com.badlogic.gdx.graphics.b color) {
		this.font = font;
		this.color = color;
	}
}

// Stand-in for the engine's scene2d Label: text measured with its style's font (java.awt); draws nothing.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;

public class b extends b_2 {
	private final c style;
	private String text;
	private a_2.TextBounds bounds;

	public b(String text, c style) {
		this.style = style;
		a(text);
	}

	/** setText; the size follows the text */
	public void a(String text) {
		this.text = text;
		bounds = style.font.getBounds(text);
		d(bounds.a);
		e(bounds.b);
	}

	/** getTextBounds */
	public a_2.TextBounds t() {
		return bounds;
	}
}

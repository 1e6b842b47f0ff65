// Stand-in for the engine's BitmapFont: the font file is a TrueType font read with java.awt, which measures the
// text; the page png is read as a Texture. Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.p;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
	private static final float SIZE = 16f;
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;

	/** The default font. */
	public a_2() {
		font = new Font("SansSerif", Font.PLAIN, (int) SIZE);
	}

	public a_2(FileHandle fontFile, FileHandle pageFile) {
		try (InputStream in = fontFile.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(SIZE);
		} catch (IOException | FontFormatException e) {
			throw new RuntimeException("Couldn't load font: " + fontFile.path(), e);
		}
		new p(pageFile);
	}

	/** The size of text set in this font. */
	public TextBounds getBounds(String text) {
		Rectangle2D bounds = font.getStringBounds(text, CONTEXT);
		TextBounds result = new TextBounds();
		result.a = (float) bounds.getWidth();
		result.b = (float) bounds.getHeight();
		return result;
	}

	/** Stand-in for the engine's BitmapFont.TextBounds. */
	public static class TextBounds {
		/** width */
		public float a;
		/** height */
		public float b;
	}
}

// Stand-in for the engine's scene2d InputEvent: passed to ClickListener callbacks; carries nothing the code reads.
package com.badlogic.gdx.e.a;

public class c {
}

// Stand-in for the engine's SpriteBatch under its real name: the same class as g2d.s.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch extends s {
}

// Stand-in for the engine's Matrix4: nothing is drawn, so it holds nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}

// Stand-in for the engine's Gdx: the static entry points, filled by AndroidApplication.a(...).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 f;
}

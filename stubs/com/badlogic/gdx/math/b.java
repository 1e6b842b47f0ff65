// Stand-in for the engine's MathUtils, as far as the code's spawn timing uses it.
package com.badlogic.gdx.math;

import java.util.Random;

public class b {
	private static final Random random = new Random();

	/**
	 * The code's random delay (in frames) before the next spawn: uniform in [30, 90], so never below the
	 * 30-frame spacing of a pair and never above the first delay of 90.
	 */
	public static int b() {
		return 30 + random.nextInt(61);
	}
}

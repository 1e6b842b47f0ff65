// Stand-in for the engine's AndroidApplicationConfiguration: holds the flag the code sets; nothing reads it.
package com.badlogic.gdx.backends.android;

public class a {
	/** useGL20 */
	public boolean a;
}

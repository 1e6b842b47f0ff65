// Stand-in for the engine's Input (g.d): holds the processor the backend hands touches and keys to.
package com.badlogic.gdx;

public class Input {
	private p processor;

	/** setInputProcessor */
	public void a(p processor) {
		this.processor = processor;
	}

	public p getInputProcessor() {
		return processor;
	}
}

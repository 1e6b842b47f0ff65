// Stand-in for the engine's byte source returned by FileHandle.m(): b() reads all bytes, a() closes.
package com.badlogic.gdx.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class c {
	private final InputStream in;

	public c(InputStream in) {
		this.in = in;
	}

	/** readBytes */
	public byte[] b() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** close */
	public void a() {
		try {
			in.close();
		} catch (IOException ignored) {
		}
	}
}

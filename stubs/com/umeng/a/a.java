// Stand-in for the analytics agent (not rebuilt): see the class comment.
package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics agent: MainActivity calls a on pause and b on resume. It records
 * and sends nothing.
 */
public class a {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}

// Stand-in for the engine's Application (g.a): preferences, log and heap figures over Android.
package com.badlogic.gdx;

import android.content.Context;
import android.os.Debug;
import android.util.Log;

public class Application {
	private final Context context;

	public Application(Context context) {
		this.context = context;
	}

	/** getPreferences */
	public q a(String name) {
		return new q(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/** log */
	public void a(String tag, String message) {
		Log.i(tag, message);
	}

	/** Java heap in use */
	public long c() {
		Runtime rt = Runtime.getRuntime();
		return rt.totalMemory() - rt.freeMemory();
	}

	/** native heap in use */
	public long d() {
		return Debug.getNativeHeapAllocatedSize();
	}
}

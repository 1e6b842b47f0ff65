/*
 * Handles the "yes" button of the back-key exit dialog. It finishes the static
 * MainActivity.instance, not the stored activity field, and then kills the app's own process.
 */
package com.ly.a10;

import android.content.DialogInterface;
import android.os.Process;

final class BackExitConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	BackExitConfirmListener(MainActivity instance) {
		super();
		this.activity = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		MainActivity.instance.finish();
		Process.killProcess(Process.myPid());
		System.gc();
	}
}

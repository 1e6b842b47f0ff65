/*
 * Handles the "yes" button of the message-driven exit dialog by finishing the static MainActivity
 * instance and then killing the current process.
 */
package com.ly.a10;

import android.content.DialogInterface;
import android.os.Process;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitConfirmListener(MainActivity instance) {
		super();
		this.activity = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		MainActivity.instance.finish();
		Process.killProcess(Process.myPid());
		System.gc();
	}
}

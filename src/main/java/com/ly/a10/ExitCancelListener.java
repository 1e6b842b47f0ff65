/*
 * Handles the "no" button of the exit dialog shown through MainHandler; the click adds nothing
 * beyond the dialog's own dismissal.
 */
package com.ly.a10;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitCancelListener(MainActivity instance) {
		super();
		this.activity = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

	}
}

/*
 * Handles the "no" button of the back-key exit dialog; its click does nothing, so the dialog only
 * closes.
 */
package com.ly.a10;

import android.content.DialogInterface;

final class BackExitCancelListener implements
		DialogInterface.OnClickListener {
	final MainActivity activity;

	BackExitCancelListener(MainActivity instance) {
		super();
		this.activity = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

	}

}

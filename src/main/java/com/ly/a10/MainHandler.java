/*
 * Runs UI work that MainActivity posts, on the handler's thread. what 0 shows the exit dialog,
 * what 1 logs and places a purchase order for Config.extraCodes[payIndex], and any other value is
 * ignored.
 */
package com.ly.a10;

import android.os.Handler;
import android.os.Message;

import com.ly.a10.config.Config;

final class MainHandler extends Handler {
	 final MainActivity activity;

	    MainHandler(MainActivity mainactivity)
	    {
	        super();
	        this.activity = mainactivity;
	    }

	    public final void handleMessage(Message message)
	    {
	        switch(message.what)
	        {
	        default:
	            return;

	        case 0: // show the exit dialog
	        	activity.showExitDialog();
	            return;

	        case 1: // start an order for the selected pay code
	            // payIndex must be a valid index into Config.extraCodes, or this log line throws
	            // before any order is placed.
	            System.out.println((new StringBuilder())
	                    .append(Config.extraCodes[MainActivity.payIndex]).append("ChannelConst.PAYCODE[m_nPayIdx]").append(MainActivity.payIndex).toString());
	            activity.purchase.order(MainActivity.getInstance(), Config.extraCodes[MainActivity.payIndex], MainActivity
	                    .getInstance());
	            return;
	        }
	    }
	
}

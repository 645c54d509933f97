/*
 * Shows the message string given at construction as a long toast on Topic_list; it must run on the
 * UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTopicsServerMessage implements Runnable{
	final Topic_list activity;
	private final String message;
	
	ShowTopicsServerMessage(Topic_list l, String message){
		activity = l;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

}

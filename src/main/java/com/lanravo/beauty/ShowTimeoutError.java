/*
 * Shows a long, fixed timeout toast on Topic_list, then calls the activity's notifyAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTimeoutError implements Runnable{

	final Topic_list activity;
	
	ShowTimeoutError(Topic_list l){
		activity = l;
	}
	
	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.notifyAdapter();
	}
	
}

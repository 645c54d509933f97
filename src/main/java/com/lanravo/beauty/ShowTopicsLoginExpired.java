/*
 * UI-thread runnable that shows a long, fixed not-logged-in toast on Topic_list.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTopicsLoginExpired implements Runnable{
	final Topic_list activity;
	
	ShowTopicsLoginExpired(Topic_list l){
		activity = l;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}

}

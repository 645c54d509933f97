/*
 * UI-thread runnable that shows a short, fixed network-trouble toast on Topic_list.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTopicsParseError implements Runnable{
	final Topic_list activity;
	
	ShowTopicsParseError(Topic_list l){
		activity = l;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}

}

/*
 * UI-thread runnable that shows a short, fixed no-network toast on Topic_list.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowListNoNetwork implements Runnable{

	final Topic_list activity;
	
	ShowListNoNetwork(Topic_list l){
		activity = l;
	}
	
	@Override
	public final void run() {
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
	}

}

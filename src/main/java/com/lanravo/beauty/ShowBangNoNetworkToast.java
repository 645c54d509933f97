/*
 * UI-thread runnable that shows a short, fixed network-trouble toast on Bang_Activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowBangNoNetworkToast implements Runnable{
	final Bang_Activity activity;
	
	ShowBangNoNetworkToast(Bang_Activity l){
		this.activity = l;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}

}

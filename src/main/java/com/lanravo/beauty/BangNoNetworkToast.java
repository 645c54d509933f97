/*
 * Shows a short no-network toast on the Bang_Activity, then calls refreshView so its view redraws.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BangNoNetworkToast implements Runnable {
	BangNoNetworkToast(final Bang_Activity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "木有网络哟~", Toast.LENGTH_SHORT).show();
		owner.refreshView();
	}

	final Bang_Activity owner;
}

/*
 * Shows the no-network toast, reaching the adapter's context through the ResendConfirmListener,
 * ResendDialogRunnable and ResendClickListener chain.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class NoNetworkToastRunnable implements Runnable {
	NoNetworkToastRunnable(ResendConfirmListener owner) {
		parent = owner;
	}
	public final void run() {
		Toast.makeText(parent.parent.clickListener.outer.context, "木有网络哟~",Toast.LENGTH_SHORT).show();
	}

	final ResendConfirmListener parent;
}

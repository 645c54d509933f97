/*
 * Shows a long toast on the listener's TopicDetail confirming that the share succeeded.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class QzoneShareSuccessToast implements Runnable {
	QzoneShareSuccessToast(final QqShareListener qqshare) {
		owner = qqshare;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner, "分享到QQ空间成功", Toast.LENGTH_LONG).show();
	}

	final QqShareListener owner;
}

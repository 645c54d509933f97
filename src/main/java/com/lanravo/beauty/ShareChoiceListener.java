/*
 * Dialog click listener that passes the chosen item's index, unchanged, to More_Activity.share.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

/** 分享给好友：选了哪一个就分享到哪里 */
final class ShareChoiceListener implements DialogInterface.OnClickListener {
	final More_Activity activity;

	ShareChoiceListener(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.share(which);
	}
}

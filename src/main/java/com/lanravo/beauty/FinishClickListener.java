/*
 * Closes the WebActivity on click.
 */
package com.lanravo.beauty;

import android.view.View;

/** 返回：关闭网页 */
final class FinishClickListener implements View.OnClickListener {
	final WebActivity activity;

	FinishClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

/*
 * Runs on the UI thread after a valid Sina token check. It marks the Sina checkbox as selected and
 * shows a short bind-success toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaBindSuccessTask implements Runnable {
	final SinaTokenCallback parent;

	SinaBindSuccessTask(SinaTokenCallback callback) {
		this.parent = callback;
	}

	@Override
	public final void run() {
		this.parent.parent.parent.setting.sinaIcon
				.setBackgroundResource(R.drawable.icon_green_checkbox_selected);
		Toast.makeText(this.parent.parent.parent.setting, "绑定成功",
				Toast.LENGTH_SHORT).show();
	}
}

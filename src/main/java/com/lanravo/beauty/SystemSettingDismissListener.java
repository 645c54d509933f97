/*
 * Dialog button listener that only dismisses the dialog whose button was clicked, whichever button
 * it is.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

/**
 * 关闭提示框，取消按钮点击事件监听器
 * 
 */
final class SystemSettingDismissListener implements DialogInterface.OnClickListener {
	SystemSettingDismissListener(SystemSetting seetingActivity) {
		this.settings = seetingActivity;
	}

	final SystemSetting settings;

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}

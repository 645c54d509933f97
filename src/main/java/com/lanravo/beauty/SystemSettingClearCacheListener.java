/*
 * Dialog button listener that checks for an SD card. If there is one, it makes rootLayout visible
 * and deletes the cache on a new thread running SystemSettingClearCacheTask. If not, it shows the
 * fixed insert-SD-card toast.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.lanravo.utils.AppUtils;

/**
 * 缓存目录清空按钮点击事件监听者
 *
 */
final class SystemSettingClearCacheListener implements DialogInterface.OnClickListener
{
	SystemSettingClearCacheListener(SystemSetting systemSetting)
	{
		settings = systemSetting;
	}

	final SystemSetting settings;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		if (AppUtils.hasSdCard())
		{
			settings.rootLayout.setVisibility(View.VISIBLE);
			new Thread(new SystemSettingClearCacheTask(this)).start();
			return;
		}
		Toast.makeText(settings, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
	}
}

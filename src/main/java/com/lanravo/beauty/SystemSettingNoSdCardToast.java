package com.lanravo.beauty;

import android.widget.Toast;

final class SystemSettingNoSdCardToast implements Runnable
{
	SystemSettingNoSdCardToast(SystemSettingCacheSizeTask systemSettingCacheSizeTask)
	{
		this.task = systemSettingCacheSizeTask;
	}

	final SystemSettingCacheSizeTask task;

	@Override
	public final void run()
	{
		// This is the same text the clear-cache listener uses.
		Toast.makeText(this.task.settings, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
	}
}

package com.lanravo.beauty;

import android.os.Environment;

import com.lanravo.utils.AppUtils;

/**
 * Deletes the beauty folder in external storage on the thread that runs it. If AppUtils.deleteDir
 * reports success, it posts CacheSizeUpdater to the UI thread; otherwise it posts CacheClearToast.
 */
final class SystemSettingClearCacheTask implements Runnable
{
	SystemSettingClearCacheTask(SystemSettingClearCacheListener systemSettingClearCacheListener)
	{
		listener = systemSettingClearCacheListener;
	}

	final SystemSettingClearCacheListener listener;

	@Override
	public final void run()
	{
		String str1 = Environment.getExternalStorageDirectory() + "/beauty";
		boolean bool = AppUtils.deleteDir(str1);
		if (bool)
			listener.settings.runOnUiThread(new CacheSizeUpdater(this));
		else
			listener.settings.runOnUiThread(new CacheClearToast(this));
	}
}

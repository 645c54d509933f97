/*
 * Measures the beauty folder in external storage and posts the result with runOnUiThread. If the
 * folder exists it posts its size; if not, it posts an empty-cache display. With no SD card, it
 * posts a toast instead.
 */
package com.lanravo.beauty;

import android.os.Environment;

import com.lanravo.utils.AppUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小线程
 *
 */
final class SystemSettingCacheSizeTask implements Runnable
{
	SystemSettingCacheSizeTask(SystemSetting systemSetting)
	{
		settings = systemSetting;
	}

	final SystemSetting settings;

	@Override
	public final void run()
	{
		if (AppUtils.hasSdCard())
		{
			try
			{
				File localFile = new File(Environment.getExternalStorageDirectory() + "/beauty");
				if (localFile.exists())
				{
					DecimalFormat localDecimalFormat = new DecimalFormat("#.##");
					long l1 = AppUtils.getFolderSize(localFile);
					settings.runOnUiThread(new SystemSettingCacheSizeUpdate(this, localDecimalFormat, l1));
				}
				else
				{
					settings.runOnUiThread(new SystemSettingEmptyCacheUpdate(this));
				}
			} catch (final Exception localException)
			{
				localException.printStackTrace();
			}
		}
		else
		{
			settings.runOnUiThread(new SystemSettingNoSdCardToast(this));
		}
	}
}

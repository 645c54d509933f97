/*
 * Runnable that sets the settings title view to the fixed text 0M, posted when the cache folder
 * does not exist.
 */
package com.lanravo.beauty;

final class SystemSettingEmptyCacheUpdate implements Runnable
{
	SystemSettingEmptyCacheUpdate(SystemSettingCacheSizeTask systemSettingCacheSizeTask)
	{
		this.task = systemSettingCacheSizeTask;
	}

	final SystemSettingCacheSizeTask task;

	@Override
	public final void run()
	{
		this.task.settings.titleView.setText("0M");
	}
}

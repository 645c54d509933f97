/*
 * Runnable that writes a byte count to the settings title view as megabytes with an M suffix.
 */
package com.lanravo.beauty;

import java.text.DecimalFormat;

final class SystemSettingCacheSizeUpdate implements Runnable
{
	SystemSettingCacheSizeUpdate(SystemSettingCacheSizeTask systemSettingCacheSizeTask, DecimalFormat paramDecimalFormat, long paramLong)
	{
		task = systemSettingCacheSizeTask;
		format = paramDecimalFormat;
		size = paramLong;
	}

	final SystemSettingCacheSizeTask task;

	private final DecimalFormat format;

	private final long size;

	@Override
	public final void run()
	{
		// "#.##" keeps up to two decimals and drops trailing zeros, so 5,242,880 bytes gives 5.0
		// and shows 5M, and 1,572,864 bytes gives 1.5M.
		String str = format.format(size / 1024.0 / 1024.0);
		StringBuilder localStringBuilder2 = new StringBuilder(str);
		this.task.settings.titleView.setText(localStringBuilder2.append("M").toString());
	}
}

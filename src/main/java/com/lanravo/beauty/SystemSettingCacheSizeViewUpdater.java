/*
 * Runnable that hides the settings screen's rootLayout overlay by setting it GONE, so it no longer
 * shows or takes layout space.
 */
package com.lanravo.beauty;

import android.view.View;

/** 清理缓存结束：隐藏遮罩 */
final class SystemSettingCacheSizeViewUpdater implements Runnable {
	final SystemSetting settings;

	SystemSettingCacheSizeViewUpdater(SystemSetting settings) {
		this.settings = settings;
	}

	@Override
	public final void run() {
		settings.rootLayout.setVisibility(View.GONE);
	}
}

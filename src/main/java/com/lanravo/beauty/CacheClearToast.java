/*
 * After a cache clear, updates the settings screen's cache size display and reports the outcome in
 * a long toast. The outcome is judged by whether the beauty folder on external storage still
 * exists: if it is present, one fixed message is shown; if it is gone, the other.
 */
package com.lanravo.beauty;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;

final class CacheClearToast implements Runnable {
    final SystemSettingClearCacheTask helper;

    CacheClearToast(final SystemSettingClearCacheTask helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        SystemSetting.updateCacheSizeView(this.helper.listener.settings);
        if (new File(Environment.getExternalStorageDirectory() + "/beauty").exists()) {
            Toast.makeText(this.helper.listener.settings, "\u7f13\u5b58\u6e05\u9664\u5931\u8d25!", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this.helper.listener.settings, "\u7f13\u5b58\u5df2\u6e05\u9664!", Toast.LENGTH_LONG).show();
    }
}

/*
 * Updates the settings screen after a cache clear and shows a fixed long toast. It then writes the
 * remaining size of the beauty folder on external storage into titleView. Any exception while
 * measuring is printed and leaves titleView unchanged.
 */
package com.lanravo.beauty;

import android.os.Environment;
import android.widget.Toast;

import com.lanravo.utils.AppUtils;

import java.io.File;
import java.text.DecimalFormat;

final class CacheSizeUpdater implements Runnable {
    final SystemSettingClearCacheTask helper;

    CacheSizeUpdater(final SystemSettingClearCacheTask helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        SystemSetting.updateCacheSizeView(this.helper.listener.settings);
        Toast.makeText(this.helper.listener.settings, "\u7f13\u5b58\u6e05\u9664\u6210\u529f!", Toast.LENGTH_LONG).show();
        try {
            final File file = new File(Environment.getExternalStorageDirectory() + "/beauty");
            if (file.exists()) {
                final DecimalFormat decimalFormat = new DecimalFormat("#.##");
                final long folderSize = AppUtils.getFolderSize(file);
                new StringBuilder("size").append(folderSize).toString();
                new StringBuilder("df.format((double)(size / 1024))").append(decimalFormat.format((double) (folderSize / 1024L / 1024L))).toString();
                // The byte count is reduced to whole megabytes by integer division before
                // formatting, so the fraction is lost: 5,767,168 bytes becomes 5632 KB, then 5,
                // then "5M".
                this.helper.listener.settings.titleView.setText(new StringBuilder(String.valueOf(decimalFormat.format((double) (folderSize / 1024L / 1024L)))).append("M").toString());
            }
            else {
                // A missing folder shows as zero.
                this.helper.listener.settings.titleView.setText("0M");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

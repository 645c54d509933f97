/*
 * Turns DownloadFileRunnable's progress messages into UI work: what 1 copies the activity's
 * itemCount percentage into updateProgressBar, and what 2 calls installApk; other codes are
 * ignored.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class HomeProgressHandler extends Handler {
        private final HomePage_Activity activity;

        HomeProgressHandler(HomePage_Activity paramHomePage_Activity) {
            this.activity = paramHomePage_Activity;
        }

        public final void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                case 1:
                    this.activity.updateProgressBar.setProgress(this.activity.itemCount);
                    break;
                case 2:
                    HomePage_Activity.installApk(this.activity);
                    break;
                default:
                    break;
            }
        }
    }

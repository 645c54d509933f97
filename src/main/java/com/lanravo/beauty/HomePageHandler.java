/*
 * Receives the result messages that CheckNetworkThread and CheckLoginThread send to listHandler
 * and calls the matching HomePage_Activity methods on this handler's thread.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class HomePageHandler extends Handler {
        private final HomePage_Activity activity;

        HomePageHandler(HomePage_Activity paramHomePage_Activity) {
            this.activity = paramHomePage_Activity;
        }

        public final void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                // Banner load succeeded: the views are built before the version check starts.
                case 290:
                    this.activity.buildBannerViews();
                    this.activity.startVersionCheck();
                    break;
                // Banner load failed: the version check still runs.
                case 291:
                    this.activity.startVersionCheck();
                    break;
                // Topic load result: the loading view is hidden on success (292) and on failure
                // (293) alike.
                case 292:
                    this.activity.hideLoading();
                    break;
                case 293:
                    this.activity.hideLoading();
                    break;
                default:
                    break;
            }
        }
    }

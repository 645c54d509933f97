package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * On message 1 hides the notice view and drops its timer; other codes are ignored.
 */
final class HideIndicatorHandler extends Handler {
    final SendSecretSmsNew activity;

    HideIndicatorHandler(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.noticeView.setVisibility(View.GONE);
                if (activity.noticeTimer != null) {
                    activity.noticeTimer.cancel();
                    // Nulled so later null checks treat the timer as gone.
                    activity.noticeTimer = null;
                }
                break;
        }
    }
}

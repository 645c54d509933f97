/*
 * Handles message code 1 by hiding the activity's record panel and stopping its hint timer.
 * Setting the field to null after cancel means a second code-1 message skips the cancel through
 * the null check.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideIndicatorHandler extends Handler {
    final SendSecretSmsNew activity;

    HideIndicatorHandler(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.recordPanel.setVisibility(View.GONE);
                if (activity.hintTimer != null) {
                    activity.hintTimer.cancel();
                    activity.hintTimer = null;
                }
                break;
        }
    }
}

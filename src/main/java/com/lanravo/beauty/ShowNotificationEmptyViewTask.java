/*
 * Delayed task from NotificationListHandler that makes the activity's empty layout visible,
 * without rechecking the item count when it runs.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowNotificationEmptyViewTask implements Runnable {
    final NotificationListHandler handler;

    ShowNotificationEmptyViewTask(NotificationListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}

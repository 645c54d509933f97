/*
 * Adapts the widget action callback so that firing it makes the notification activity reload its
 * notifications.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class ReloadListener2 implements OnActionListener {
    final Notification_Activity activity;

    ReloadListener2(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.reloadNotifications();
    }
}

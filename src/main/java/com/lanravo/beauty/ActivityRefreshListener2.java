/*
 * Adapts the widget action callback so that firing it makes the notification activity reload its
 * letters.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class ActivityRefreshListener2 implements OnActionListener {
    final Notification_Activity activity;

    ActivityRefreshListener2(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.reloadLetters();
    }
}

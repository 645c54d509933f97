/*
 * Removes the item at position from the activity's notification list and updates the views. If the
 * adapter still has items it refreshes them; otherwise it hides both lists and shows the empty
 * layout.
 */
package com.lanravo.beauty;

import android.view.View;

final class RemoveNotificationRunnable implements Runnable {
	final Notification_Activity activity;

    /**
     * position to remove notification
     */
    private final int position;

    RemoveNotificationRunnable(Notification_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public final void run() {
        // Skips everything for a null or empty list; position must also be below the size, or
        // remove throws IndexOutOfBoundsException.
        if(this.activity.notificationItems != null && this.activity.notificationItems.size() > 0) {
            activity.notificationItems.remove(position);
            // The adapter is asked only after the removal, so it sees the shortened data.
            if(!activity.notificationAdapter.isEmpty()) {
                activity.notificationAdapter.notifyDataSetChanged();
            } else {
                activity.letterList.setVisibility(View.GONE);
                activity.notificationList.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }

        }
    }
}

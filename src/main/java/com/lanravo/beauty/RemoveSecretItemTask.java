/*
 * Runnable that removes the letter at a given position from the notification activity's
 * letterItems. It then refreshes the letter list or, once the adapter reports empty, hides both
 * lists and shows the empty layout.
 */
package com.lanravo.beauty;

import android.view.View;

final class RemoveSecretItemTask implements Runnable {
    final Notification_Activity activity;
    private final int position;

    RemoveSecretItemTask(Notification_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        String debugText = "al_secret" + this.activity.letterItems.size();
        // position must be a valid index into letterItems, or remove throws
        // IndexOutOfBoundsException before any view changes.
        this.activity.letterItems.remove(this.position);
        debugText = "position" + this.position;
        debugText = "al_secret" + this.activity.letterItems.size();
        // e.g. removing position 0 from a single-item list takes the empty branch, as long as the
        // adapter's count follows letterItems.
        if(!this.activity.letterAdapter.isEmpty()) {
            this.activity.letterAdapter.notifyDataSetChanged();
        } else {
            this.activity.letterList.setVisibility(View.GONE);
            this.activity.notificationList.setVisibility(View.GONE);
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
        }

    }
}

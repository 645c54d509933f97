package com.lanravo.beauty;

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
        this.activity.letterItems.remove(this.position);
        debugText = "position" + this.position;
        debugText = "al_secret" + this.activity.letterItems.size();
        if(!this.activity.letterAdapter.isEmpty()) {
            this.activity.letterAdapter.notifyDataSetChanged();
        } else {
            this.activity.letterList.setVisibility(8);
            this.activity.notificationList.setVisibility(8);
            this.activity.emptyLayout.setVisibility(0);
        }

    }
}

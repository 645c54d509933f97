/*
 * Handler that merges a page of notification items, sent as an ArrayList in msg.obj, into the
 * notification activity's list. It then updates that list's footer and its empty view. msg.what 1
 * replaces the items and builds a fresh NotificationAdapter. Any other value appends to the
 * existing items through the existing adapter, so that adapter must already be set.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.NotificationAdapter;

import java.util.ArrayList;

final class NotificationListHandler extends Handler {
    final Notification_Activity activity;

    NotificationListHandler(Notification_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean isRefresh = false;
        // Only what 1 counts as a refresh; 0 and any unknown code take the append path.
        switch(msg.what) {
            case 0:
                isRefresh = false;
                break;
            case 1:
                isRefresh = true;
        }

        if(isRefresh) {
            this.activity.notificationItems.clear();
            // The old list is cleared before the reference is swapped, so anything else still
            // holding the old list sees it emptied.
            this.activity.notificationItems = (ArrayList)msg.obj;
            this.activity.notificationAdapter = new NotificationAdapter(this.activity, this.activity, this.activity.notificationItems, this.activity.notificationList, new String[]{"content"}, new int[]{R.id.title_tv});
            this.activity.notificationList.setAdapter(this.activity.notificationAdapter);
            this.activity.notificationAdapter.notifyDataSetChanged();
        } else {
            this.activity.notificationItems.addAll((ArrayList)msg.obj);
            this.activity.notificationAdapter.notifyDataSetChanged();
        }

        if(this.activity.footerView != null) {
            // e.g. with unreadCount 20, an append that reaches 20 items removes the footer, and a
            // refresh returning 10 with no footer adds it. An append that still leaves fewer than
            // unreadCount never adds it back.
            if(this.activity.notificationList.getFooterViewsCount() > 0 && this.activity.notificationList.getAdapter() != null && this.activity.notificationItems.size() >= this.activity.unreadCount) {
                this.activity.notificationList.removeFooterView(this.activity.footerView);
                this.activity.notificationAdapter.notifyDataSetChanged();
            } else if(this.activity.notificationList.getFooterViewsCount() == 0 && isRefresh && this.activity.notificationItems.size() < this.activity.unreadCount) {
                this.activity.notificationList.addFooterView(this.activity.footerView);
                this.activity.notificationAdapter.notifyDataSetChanged();
            }
        }

        String sizeText = (new StringBuilder(String.valueOf(this.activity.notificationItems.size()))).append("notification").toString();
        // Both lists are hidden at once, and the empty layout appears 500 ms later through a
        // Handler on this thread's looper. Any footer still attached is removed.
        if(this.activity.notificationItems.size() <= 0) {
            this.activity.letterList.setVisibility(View.GONE);
            this.activity.notificationList.setVisibility(View.GONE);
            (new Handler()).postDelayed(new ShowNotificationEmptyViewTask(this), 500L);
            if(this.activity.notificationList.getFooterViewsCount() > 0 && this.activity.notificationAdapter != null) {
                this.activity.notificationList.removeFooterView(this.activity.footerView);
                this.activity.notificationAdapter.notifyDataSetChanged();
            }
        } else {
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.notificationList.setVisibility(View.VISIBLE);
            // Showing notifications hides the letter list, so only one of the two lists is visible
            // at a time.
            this.activity.letterList.setVisibility(View.GONE);
        }

    }
}

/*
 * Handler that merges a page of letter items, sent as an ArrayList in msg.obj, into the
 * notification activity's letterItems, then updates the letter list's footer and empty view.
 * msg.what 1 replaces the items and builds a new NotificationListAdapter. Other values append
 * through the existing letterAdapter, which must already be set. This handler shares footerView,
 * unreadCount and emptyLayout with the notification list handler.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.NotificationListAdapter;

import java.util.ArrayList;

final class SecretListHandler extends Handler {
    final Notification_Activity activity;

    SecretListHandler(Notification_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean isRefresh = false;
        // Only what 1 counts as a refresh; 0 and any unknown code append.
        switch(msg.what) {
            case 0:
                isRefresh = false;
                break;
            case 1:
                isRefresh = true;
        }

        String sizeText;
        if(isRefresh) {
            // Clearing before the swap empties the old list object for anything that still holds
            // it.
            this.activity.letterItems.clear();
            this.activity.letterItems = (ArrayList)msg.obj;
            sizeText = (new StringBuilder(String.valueOf(this.activity.letterItems.size()))).append("handler_secret_size").toString();
            this.activity.letterAdapter = new NotificationListAdapter(this.activity, this.activity, this.activity.letterList, this.activity.letterItems, new String[]{"content"}, new int[]{R.id.title_tv});
            this.activity.letterList.setAdapter(this.activity.letterAdapter);
            this.activity.letterAdapter.notifyDataSetChanged();
        } else {
            this.activity.letterItems.addAll((ArrayList)msg.obj);
            sizeText = (new StringBuilder(String.valueOf(this.activity.letterItems.size()))).append("handler_secret_size").toString();
            this.activity.letterAdapter.notifyDataSetChanged();
        }

        if(this.activity.footerView != null) {
            // e.g. with unreadCount 15, an append reaching 15 items removes the footer, and a
            // refresh returning 10 with no footer adds it. An append that leaves fewer items never
            // adds it.
            if(this.activity.letterList.getFooterViewsCount() > 0 && this.activity.letterList.getAdapter() != null && this.activity.letterItems.size() >= this.activity.unreadCount) {
                this.activity.letterList.removeFooterView(this.activity.footerView);
                this.activity.letterAdapter.notifyDataSetChanged();
            } else if(this.activity.letterList.getFooterViewsCount() == 0 && isRefresh && this.activity.letterItems.size() < this.activity.unreadCount) {
                this.activity.letterList.addFooterView(this.activity.footerView);
                this.activity.letterAdapter.notifyDataSetChanged();
            }
        }

        sizeText = (new StringBuilder(String.valueOf(this.activity.letterItems.size()))).append("secret").toString();
        // Both lists hide at once, and the shared empty layout follows 500 ms later on this
        // thread's looper. Any footer still attached is removed.
        if(this.activity.letterItems.size() <= 0) {
            this.activity.letterList.setVisibility(View.GONE);
            this.activity.notificationList.setVisibility(View.GONE);
            (new Handler()).postDelayed(new ShowSecretEmptyViewTask(this), 500L);
            if(this.activity.letterList.getFooterViewsCount() > 0 && this.activity.letterAdapter != null) {
                this.activity.letterList.removeFooterView(this.activity.footerView);
                this.activity.letterAdapter.notifyDataSetChanged();
            }
        } else {
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.letterList.setVisibility(View.VISIBLE);
            // Showing letters hides the notification list, keeping a single list visible.
            this.activity.notificationList.setVisibility(View.GONE);
        }

    }
}

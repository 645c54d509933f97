/*
 * Updates MainTab's unread badge from the sum of the static notification and private-message
 * counts, showing the number or hiding the badge. It touches views, so run it on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.TextView;

final class UnreadRefreshTask implements Runnable {
    final MainTab tab;
    UnreadRefreshTask(MainTab tab) {
        this.tab = tab;
    }

    @Override
    public final void run() {
        tab.notifyBadge = (TextView) tab.findViewById(R.id.doing_unread_tv);
        int totalUnread = MainTab.unreadNotifyCount + MainTab.unreadPmCount;
        if (totalUnread > 0) {
            // Totals above 99 are capped, so 70 + 45 = 115 shows "99". A total of zero or less
            // hides the badge.
            if (totalUnread > 99) {
                tab.notifyBadge.setVisibility(View.VISIBLE);
                tab.notifyBadge.setText("99");
            } else {
                tab.notifyBadge.setVisibility(View.VISIBLE);
                tab.notifyBadge.setText(new StringBuilder(String.valueOf(totalUnread)).toString());
            }
        } else {
            tab.notifyBadge.setVisibility(View.GONE);
        }
    }
}

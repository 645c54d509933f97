/*
 * Applies a page of list rows delivered in a Message to the Attention screen on this handler's
 * thread. Depending on the message, it either replaces the list and binds a fresh adapter, or
 * appends the rows to the current list. It then adds or removes the footer view by comparing the
 * loaded row count with followCount. It reads and writes the screen's items, adapter, listView and
 * footerView fields directly.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.AttentionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class AttentionHandler extends Handler {
    private final Attention attention;

    AttentionHandler(final Attention attention) {
        this.attention = attention;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what == 1 replaces the list, otherwise the page is appended
        Boolean refresh = false;
        // Only what 1 sets refresh. Values 0, 2, 3, 4 and any other value leave it false, so they
        // all take the append path.
        switch (msg.what) {
            case 0:
                refresh = false;
                break;
            case 1:
                refresh = true;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
        }
        if (refresh) {
            attention.items.clear();
            // msg.obj must be an ArrayList of row maps, or the cast throws. That list becomes the
            // screen's own, so a new adapter is built over it.
            attention.items = (ArrayList<HashMap<String, Object>>) msg.obj;
            attention.adapter = new AttentionAdapter(
                    attention, attention, attention.items);
            attention.listView.setAdapter(attention.adapter);
        } else {
            attention.items
                    .addAll((ArrayList<HashMap<String, Object>>) msg.obj);
        }

        if (attention.footerView != null) {
            if (attention.footerView != null) {
                // Example: followCount is 25 and no footer is shown. A refresh with 10 rows adds
                // the footer. Once appends bring the list to 25 rows, the footer is removed.
                // Appends alone never add it back.
                if (attention.listView.getFooterViewsCount() > 0
                        && attention.listView.getAdapter() != null
                        && attention.items.size() >= attention.followCount) {
                    attention.listView.removeFooterView(attention.footerView);
                    attention.adapter.notifyDataSetChanged();
                } else if (attention.listView.getFooterViewsCount() == 0
                        && refresh && attention.items.size() < attention.followCount) {
                    attention.listView.addFooterView(attention.footerView);
                    attention.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}

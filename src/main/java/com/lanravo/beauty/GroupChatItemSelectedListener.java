/*
 * Keeps selectedIndex and the page counter in step with the gallery's selected item.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class GroupChatItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final GroupChatMsgImgActivity activity;

    GroupChatItemSelectedListener(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.selectedIndex = i;
        // The counter is set once, where i2 equals i; for example, i of 2 with 4 messages shows
        // 3/4. A position outside messageList leaves it unchanged.
        for (int i2 = 0; i2 < this.activity.messageList.size(); i2++) {
            if (i == i2) {
                this.activity.pageCounter.setText(String.valueOf(String.valueOf(i2 + 1)) + "/" + this.activity.messageList.size());
            }
        }
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

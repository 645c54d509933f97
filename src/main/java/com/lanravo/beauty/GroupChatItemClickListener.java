/*
 * Item click handler for the group chat image activity that finishes the activity on any item,
 * whatever its position.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class GroupChatItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatMsgImgActivity activity;

    GroupChatItemClickListener(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.finish();
    }
}

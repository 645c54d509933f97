/*
 * A long press stores the pressed position in longClickPosition and shows the menu layout.
 * Returning true consumes the event, so no item click follows.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class GroupChatItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GroupChatMsgImgActivity activity;

    GroupChatItemLongClickListener(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.longClickPosition = i;
        this.activity.menuLayout.setVisibility(View.VISIBLE);
        return true;
    }
}

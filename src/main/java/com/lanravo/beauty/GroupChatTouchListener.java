/*
 * Touch listener that returns true for every event, so the view it is set on swallows all touches.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class GroupChatTouchListener implements View.OnTouchListener {
    final GroupChatMsgImgActivity activity;

    GroupChatTouchListener(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

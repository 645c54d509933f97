/*
 * Handles codes 339 and 340, which GroupChatLoadThread sends through activity.handler. Code 339,
 * sent when messages were found, fills the gallery and page counter. Code 340 only wires the close
 * button; other codes are ignored.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class GroupChatImgHandler extends Handler {
    final GroupChatMsgImgActivity activity;

    GroupChatImgHandler(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 339:
                // The counter is one-based; for example, currentIndex 0 with 5 messages shows 1/5.
                this.activity.pageCounter.setText(String.valueOf(String.valueOf(this.activity.currentIndex + 1)) + "/" + this.activity.messageList.size());
                this.activity.gallery.setAdapter(new GroupChatImageAdapter(this.activity, this.activity));
                this.activity.gallery.setSelection(this.activity.currentIndex, true);
                return;
            case 340:
                this.activity.closeButton.setOnClickListener(this.activity);
                return;
            default:
                return;
        }
    }
}

/*
 * Handles message code 50 on the detail screen by resetting the reply form: text, picture path,
 * reply target fields, photo button image and hint. It may then reload the replies. Every other
 * message code is ignored.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ReplyHandler extends Handler {
    final TopicDetail detail;

    ReplyHandler(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 50: {
                this.detail.replyEditText.setText("");
                this.detail.picturePath = "";
                this.detail.replyCid = "";
                this.detail.replyFloor = "";
                this.detail.photoButton.setImageResource(R.drawable.btn_topic_reply_pic);
                this.detail.replyEditText.setHint("\u56de\u590d\u697c\u4e3b");
                // Replies are reloaded only on the last page when its item count is not a multiple
                // of 25. For example, 30 items trigger a reload, while 25 or 50 do not.
                if (this.detail.currentPage != this.detail.maxPage || this.detail.replyItems.size() % 25 == 0) {
                    break;
                }
                // The list is hidden behind the loading view before the background reload starts.
                this.detail.loadingView.setVisibility(View.VISIBLE);
                this.detail.commentList.setVisibility(View.GONE);
                new Thread(new ReloadTask(this)).start();
            }
        }
    }
}

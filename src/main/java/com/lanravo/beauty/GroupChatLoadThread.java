/*
 * Background thread that loads messages for the activity's gid and the current uid into
 * messageList. It reads from secretSmsDao when fromType is SendSecretSmsNew and from groupChatDao
 * otherwise. It then sends 339 to the activity's handler if any messages were found, or 340 if
 * none.
 */
package com.lanravo.beauty;

import android.os.Message;

final class GroupChatLoadThread extends Thread {
    final GroupChatMsgImgActivity activity;

    GroupChatLoadThread(GroupChatMsgImgActivity groupChatMsgImgActivity) {
        this.activity = groupChatMsgImgActivity;
    }

    public final void run() {
        if ("SendSecretSmsNew".equals(this.activity.fromType)) {
            this.activity.messageList = this.activity.secretSmsDao.loadSecretMessages(Login.getUid(this.activity), this.activity.gid);
        } else {
            this.activity.messageList = this.activity.groupChatDao.loadSecretMessages(Login.getUid(this.activity), this.activity.gid);
        }
        Message obtain;
        // An empty result leaves groupChatMsgs as it was and sends only the close-button message.
        if (this.activity.messageList.size() > 0) {
            // groupChatMsgs is cleared first, so a reload does not duplicate images.
            this.activity.groupChatMsgs.clear();
            this.activity.addMessages(this.activity.messageList);
            obtain = Message.obtain();
            obtain.what = 339;
            this.activity.handler.sendMessage(obtain);
            return;
        }
        obtain = Message.obtain();
        obtain.what = 340;
        this.activity.handler.sendMessage(obtain);
    }
}

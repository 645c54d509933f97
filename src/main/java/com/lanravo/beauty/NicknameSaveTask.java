/*
 * Passes the activity's current nickname field to updateNickname on whichever thread runs this
 * task.
 */
package com.lanravo.beauty;

final class NicknameSaveTask implements Runnable {
    final UpdateNickname nickname;

    NicknameSaveTask(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        this.nickname.updateNickname(this.nickname.nickname);
    }
}

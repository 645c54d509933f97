package com.lanravo.beauty;

/**
 * On its own thread, calls Login.qqLogin with Login's tencentUid, the profile nickname, an empty
 * third argument and the figureurl_qq_2 avatar URL from TencentRequestListener.
 */
final class TencentProfileSaveTask implements Runnable {
    TencentProfileSaveTask(TencentRequestListener parent, String nickname, String avatarUrl) {
        this.parent = parent;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public final void run() {
        this.parent.login.qqLogin(this.parent.login.tencentUid, this.nickname, "", this.avatarUrl);
    }

    final TencentRequestListener parent;
    private final String nickname;
    private final String avatarUrl;
}

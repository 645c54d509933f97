package com.lanravo.beauty;

/**
 * When run, calls Login's weiboLogin with tag "tencent", the stored uid, Login's
 * tencentShareTarget and the code 3.
 */
final class QqWeiboSyncRunnable implements Runnable {
    QqWeiboSyncRunnable(Login login, String uid) {
        this.login = login;
        this.uid = uid;
    }

    public final void run() {
        this.login.weiboLogin("tencent", this.uid, this.login.tencentShareTarget, 3);
    }

    final Login login;
    private final String uid;
}

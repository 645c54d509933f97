package com.lanravo.beauty;

/**
 * Calls weiboLogin on the callback's Login with tag "tencent", the given uid, Login's
 * tencentShareTarget and the code 3. QqWeiboResultCallback runs it on a new thread.
 */
final class QqWeiboLoginTask implements Runnable {
    QqWeiboLoginTask(QqWeiboResultCallback resultCallback, String uid) {
        this.resultCallback = resultCallback;
        this.uid = uid;
    }

    public final void run() {
        this.resultCallback.login.weiboLogin("tencent", this.uid, this.resultCallback.login.tencentShareTarget, 3);
    }

    final QqWeiboResultCallback resultCallback;
    private final String uid;
}

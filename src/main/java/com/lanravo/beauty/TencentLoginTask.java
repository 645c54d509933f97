package com.lanravo.beauty;

/**
 * On its own thread, calls Login's weiboLogin with tag "tencent", the uid read by
 * TencentUserInfoCallback, tencentShareTarget and the code 3.
 */
final class TencentLoginTask implements Runnable {
    TencentLoginTask(TencentUserInfoCallback parent, String uid) {
        this.parent = parent;
        this.uid = uid;
    }

    public final void run() {
        this.parent.parent.login.weiboLogin("tencent", this.uid, this.parent.parent.login.tencentShareTarget, 3);
    }

    final TencentUserInfoCallback parent;
    private final String uid;
}

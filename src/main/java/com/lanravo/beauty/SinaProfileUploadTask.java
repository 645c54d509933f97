package com.lanravo.beauty;

/**
 * On its own thread, calls Login's weiboLogin with tag "weibo", the Sina uid, sinaShareTarget
 * holding the name and avatar URL, and the code 2.
 */
final class SinaProfileUploadTask implements Runnable {
    SinaProfileUploadTask(SinaProfileImageCallback parent, String uid) {
        this.parent = parent;
        this.uid = uid;
    }

    public final void run() {
        this.parent.parentTask.parentCallback.parentCallback.login.weiboLogin("weibo", this.uid, this.parent.parentTask.parentCallback.parentCallback.login.sinaShareTarget, 2);
    }

    final SinaProfileImageCallback parent;
    private final String uid;
}

package com.lanravo.beauty;

import android.view.View;

import com.lanravo.sina.SinaAuthManager;

/**
 * Runs on the UI thread. Unless Login is destroyed, it shows the loading overlay and requests Sina
 * user info for the numeric uid. SinaProfileImageCallback receives the result and carries on with
 * the same uid.
 */
final class SinaUserInfoRunnable implements Runnable {
    SinaUserInfoRunnable(SinaAuthResultCallback parentCallback, String sinaUid) {
        this.parentCallback = parentCallback;
        this.sinaUid = sinaUid;
    }

    public final void run() {
        // Once Login has been destroyed, no overlay is shown and no request is sent.
        if(!this.parentCallback.parentCallback.login.destroyed) {
            this.parentCallback.parentCallback.login.loadingLayout.setVisibility(View.VISIBLE);
            // SinaAuthManager is obtained with Login's getParent() activity. Long.parseLong throws
            // on an empty or non-numeric uid before any request is made.
            SinaAuthManager.getInstance(this.parentCallback.parentCallback.login.getParent()).getUserInfo(Long.parseLong(this.sinaUid), new SinaProfileImageCallback(this, this.sinaUid));
        }

    }

    final SinaAuthResultCallback parentCallback;
    private final String sinaUid;
}

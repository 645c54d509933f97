package com.lanravo.beauty;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;

/**
 * Runs after the Sina user-info request finishes. It copies the stored PREF_SINA_profile_image_url
 * (empty if absent) into Login's sinaShareTarget as its package name, then starts
 * SinaProfileUploadTask on a new thread with the same uid.
 */
final class SinaProfileImageCallback extends Callback {
    SinaProfileImageCallback(SinaUserInfoRunnable parentTask, String uid) {
        this.parentTask = parentTask;
        this.uid = uid;
    }

    public final void onFinished() {
        String profileImageUrl = PreferenceHelper.getInstance(this.parentTask.parentCallback.parentCallback.login.context).getString("PREF_SINA_profile_image_url", "");
        // sinaShareTarget must already exist; SinaAuthResultCallback creates it before this chain
        // starts.
        this.parentTask.parentCallback.parentCallback.login.sinaShareTarget.setPackageName(profileImageUrl);
        (new Thread(new SinaProfileUploadTask(this, this.uid))).start();
    }

    final SinaUserInfoRunnable parentTask;
    private final String uid;
}

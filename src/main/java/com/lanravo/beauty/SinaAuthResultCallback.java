package com.lanravo.beauty;

import com.lanravo.model.ShareTarget;
import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;

/**
 * Receives Sina's token-check verdict for Login. When the token is valid, it reads the stored user
 * name and uid, makes a fresh ShareTarget on Login named after the user, and posts
 * SinaUserInfoRunnable with the uid to the UI thread. An invalid token instead posts the expiry
 * toast. That starts the chain SinaUserInfoRunnable → SinaProfileImageCallback →
 * SinaProfileUploadTask, which ends in weiboLogin.
 */
final class SinaAuthResultCallback extends Callback {
    SinaAuthResultCallback(SinaAuthCallback4 parentCallback) {
        this.parentCallback = parentCallback;
    }

    public final void onFinishedWithResult(boolean authorized) {
        StringBuilder authLog = new StringBuilder(String.valueOf(authorized));
        authLog.append("sina_auth");
        if(authorized) {
            String accessToken = PreferenceHelper.getInstance(this.parentCallback.login.context).getString("SINA_ACCESS_TOKEN", "");
            long expiresTime = PreferenceHelper.getInstance(this.parentCallback.login.context).getLong("SINA_EXPIRES_TIME");
            String sinaUid = PreferenceHelper.getInstance(this.parentCallback.login.context).getString("SINA_UID", "");
            String userName = PreferenceHelper.getInstance(this.parentCallback.login.context).getString("SINA_USER_NAME", "");
            String authInfo = "access_token 仍在有效期内,无需再次登录: \naccess_token:" + accessToken + "\nexpiresTime：" + expiresTime + "\nuid:" + sinaUid + "\nuserName:" + userName + "\nremindIn:" + PreferenceHelper.getInstance(this.parentCallback.login.context).getString("SINA_REMIND_IN", "");
            // A new ShareTarget on each valid check keeps values from an earlier login from
            // carrying over; SinaProfileImageCallback later fills its package name with the avatar
            // URL.
            this.parentCallback.login.sinaShareTarget = new ShareTarget();
            this.parentCallback.login.sinaShareTarget.setClassName(userName);
            this.parentCallback.login.sinaShareTarget.setLabel("");
            // The uid stays a string here; SinaUserInfoRunnable parses it with Long.parseLong, so
            // an empty stored SINA_UID throws NumberFormatException there.
            this.parentCallback.login.runOnUiThread(new SinaUserInfoRunnable(this, sinaUid));
        } else {
            // Both outcomes are posted with runOnUiThread because they show a toast or touch
            // views.
            this.parentCallback.login.runOnUiThread(new SinaAuthExpiredToast3(this));
        }

    }

    final SinaAuthCallback4 parentCallback;
}

package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

/**
 * Sina authorization callback that runs when the flow finishes. It reads SINA_ACCESS_TOKEN from
 * PreferenceHelper. An empty token gives a short failure toast. Otherwise it initialises
 * SinaAuthManager with Login's context and asks it to check the token, and SinaAuthResultCallback
 * receives the verdict.
 */
final class SinaAuthCallback4 extends Callback {
    SinaAuthCallback4(Login login) {
        this.login = login;
    }

    public final void onFinished() {
        // The base Callback's onFinished runs before the stored token is read.
        super.onFinished();
        String accessToken = PreferenceHelper.getInstance(this.login.context).getString("SINA_ACCESS_TOKEN", "");
        if(TextUtils.isEmpty(accessToken)) {
            Toast.makeText(this.login, "授权未成功。。", Toast.LENGTH_SHORT).show();
        } else {
            if(!TextUtils.isEmpty(accessToken)) {
                // The returned instance is discarded; the call runs only so the manager is set up
                // with the context before the static checkToken.
                SinaAuthManager.getInstance(this.login.context);
                SinaAuthManager.checkToken(new SinaAuthResultCallback(this));
            }

        }
    }

    final Login login;
}

/*
 * Runs when authorization finishes: it reads the stored SINA_ACCESS_TOKEN and either shows a
 * failure toast or starts a token check. SinaTokenCheckCallback then handles the outcome of that
 * check.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

final class SinaAuthTask extends Callback {
    final Release release;

    SinaAuthTask(final Release release) {
        this.release = release;
    }

    @Override
    public void onFinished() {
        // The superclass step runs before the token is read.
        super.onFinished();

        String sina_access_token = PreferenceHelper.getInstance(release.appContext).
                getString("SINA_ACCESS_TOKEN", "");
        // A missing key reads as the empty default, so an absent token and an empty token both
        // count as not authorized. The else-if test is then always true.
        if (TextUtils.isEmpty(sina_access_token)) {
            Toast.makeText(release, "授权未成功。。", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(sina_access_token)) {
            // init runs before checkToken on each pass.
            SinaAuthManager.init(release.appContext);
            SinaAuthManager.checkToken(new SinaTokenCheckCallback(this));
        }
    }
}

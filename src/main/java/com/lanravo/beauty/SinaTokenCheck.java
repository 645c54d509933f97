/*
 * Runs when the Sina authorization flow finishes: it reads the saved SINA_ACCESS_TOKEN. If the
 * token is empty it shows a short toast that authorization did not succeed. Otherwise it starts a
 * token check whose result goes to SinaAuthCallback5.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

final class SinaTokenCheck extends Callback {
	final More_Activity activity;

    SinaTokenCheck(More_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        // The empty default makes a missing token take the empty branch below.
        String token = PreferenceHelper.getInstance(this.activity.context).getString("SINA_ACCESS_TOKEN", "");
        if(TextUtils.isEmpty(token)) {
            Toast.makeText(this.activity, "授权未成功。。", Toast.LENGTH_SHORT).show();
        } else if(!TextUtils.isEmpty(token)) {
            SinaAuthManager.getInstance(this.activity.context);
            // The callback keeps this object, and through it the activity, so it can share text or
            // show the expired toast.
            SinaAuthManager.checkToken(new SinaAuthCallback5(this));
        }
    }
}

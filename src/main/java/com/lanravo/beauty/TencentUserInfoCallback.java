package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * Receives the Tencent Weibo user-info response started by TencentAuthListener2. On success it
 * shows a short toast and has Login parse the user JSON. When parsing returns true, it shows the
 * loading overlay and starts TencentLoginTask on a new thread with the stored qqweibo_uid. A null
 * or failed result gives a failure toast.
 */
final class TencentUserInfoCallback implements HttpCallback {
    TencentUserInfoCallback(TencentAuthListener2 parent) {
        this.parent = parent;
    }

    public final void onResult(Object response) {
        ModelResult result = (ModelResult)response;
        if(result != null && result.isSuccess()) {
            Toast.makeText(this.parent.login, "成功", Toast.LENGTH_SHORT).show();
            // The success toast is shown before parsing, so it still appears when parseQqWeiboUser
            // returns false and no login starts.
            if(this.parent.login.parseQqWeiboUser(result.getObj().toString())) {
                // Empty when no qqweibo_uid is stored; TencentLoginTask still receives that empty
                // uid.
                String uid = this.parent.login.accessTokenPrefs.getString("qqweibo_uid", "");
                this.parent.login.loadingLayout.setVisibility(View.VISIBLE);
                (new Thread(new TencentLoginTask(this, uid))).start();
            }
        } else {
            Toast.makeText(this.parent.login, "调用失败", Toast.LENGTH_SHORT).show();
        }

    }

    final TencentAuthListener2 parent;
}

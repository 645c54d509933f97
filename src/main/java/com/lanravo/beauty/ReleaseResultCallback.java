/*
 * An HTTP callback for a Tencent Weibo SDK request. A successful ModelResult sets the Tencent
 * share icon and enables Tencent sharing, and anything else shows a short failure toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

final class ReleaseResultCallback implements HttpCallback {
    final Release release;

    ReleaseResultCallback(final Release release) {
        this.release = release;
    }

    @Override
    public void onResult(Object paramObject) {
        // A null result takes the failure branch. An object that is not a ModelResult throws
        // ClassCastException on this cast.
        ModelResult mr = (ModelResult) paramObject;
        if (mr == null || !mr.isSuccess()) {
            Toast.makeText(release, "调用失败", Toast.LENGTH_SHORT).show();
        } else {
            release.iconTencentShare.setBackgroundResource(R.drawable.share_binding_wechat);
            release.enableTencentShare();
        }
    }
}

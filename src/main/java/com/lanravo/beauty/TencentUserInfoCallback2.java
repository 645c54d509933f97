/*
 * An HTTP callback for the user-info request started by TencentAuthListener3. It reaches Release
 * through that listener's release field.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

final class TencentUserInfoCallback2 implements HttpCallback {
    final TencentAuthListener3 parent;

    TencentUserInfoCallback2(final TencentAuthListener3 listener) {
        this.parent = listener;
    }

    @Override
    public void onResult(Object paramObject) {
        ModelResult mr = (ModelResult) paramObject;
        // A null or unsuccessful result shows only the failure toast, leaving the Tencent icon and
        // share state unchanged. A non-ModelResult object would throw on the cast above.
        if (mr == null || !mr.isSuccess()) {
            Toast.makeText(parent.release, "调用失败", Toast.LENGTH_SHORT).show();
        } else {
            // On success, the toast is followed by the same icon resource and enableTencentShare call as
            // in ReleaseResultCallback.
            Toast.makeText(parent.release, "成功", Toast.LENGTH_SHORT).show();
            parent.release.iconTencentShare.setBackgroundResource(R.drawable.share_binding_wechat);
            parent.release.enableTencentShare();
        }
    }
}

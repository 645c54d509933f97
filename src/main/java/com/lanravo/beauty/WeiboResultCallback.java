/*
 * Handles a Tencent Weibo API result. A successful ModelResult switches the Tencent Weibo icon to
 * the bound image, while a null or failed result shows a short call-failed toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

final class WeiboResultCallback implements HttpCallback {
	final UserSetting setting;

	WeiboResultCallback(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void onResult(Object object) {
		ModelResult result = (ModelResult) object;
		if (result != null && result.isSuccess()) {
			this.setting.tencentWeiboIcon.setBackgroundResource(R.drawable.share_binding_wechat);
		} else {
			Toast.makeText(this.setting, "调用失败", Toast.LENGTH_SHORT).show();
		}
	}
}

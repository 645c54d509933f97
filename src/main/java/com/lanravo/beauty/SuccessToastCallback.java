/*
 * Handles the profile request made after Tencent Weibo authorization: on success it changes the
 * settings screen's Weibo icon and shows a success toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * 腾讯微博授权后取用户资料的结果：成功就显示已绑定。
 */
final class SuccessToastCallback implements HttpCallback {
	final TencentAuthListener listener;

	SuccessToastCallback(TencentAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Object object) {
		// A null result passes the cast and falls through to the failure toast, as does any result
		// whose isSuccess is false.
		ModelResult result = (ModelResult) object;
		if (result != null && result.isSuccess()) {
			listener.setting.tencentWeiboIcon.setBackgroundResource(R.drawable.share_binding_wechat);
			Toast.makeText(listener.setting, "绑定成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listener.setting, "调用失败", Toast.LENGTH_SHORT).show();
		}
	}
}

package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * QQ 授权回调的基类：成功时交给 doComplete。
 */
class JsonResponseListener implements IUiListener {
	final UserSetting owner;

	JsonResponseListener(UserSetting owner, byte b) {
		this.owner = owner;
	}

	@Override
	public void onComplete(JSONObject response) {
		doComplete(response);
	}

	protected void doComplete(JSONObject response) {
	}

	@Override
	public void onError(UiError e) {
		Toast.makeText(owner, "授权失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
	}
}

/*
 * Result handler for the Tencent login. When the result has an openid, it stores the openid,
 * access token and an absolute expiry time. If Login.isTokenValid then accepts the stored token,
 * it shows the loading layout and starts an asynchronous get_simple_userinfo request.
 */
package com.lanravo.beauty;

import android.view.View;
import org.json.JSONObject;

final class LoginTokenCallback extends TencentUiListener
{
	final Login login2;

	LoginTokenCallback(Login login, Login login1)
	{
		super(login, '\0');
		login2 = login1;
	}

	@Override
	protected final void handleResult(JSONObject jsonobject)
	{
		if(jsonobject.has("openid"))
			try
			{
				login2.tencentUid = jsonobject.getString("openid");
				login2.tencentAccessToken = jsonobject.getString("access_token");
				// expires_in is in seconds. For example, "3600" gives an expiry of now plus
				// 3,600,000 ms.
				login2.tencentExpiresIn = System.currentTimeMillis() + Long.parseLong(jsonobject.getString("expires_in")) * 1000L;
			}
			catch(Exception exception) { }
		// This check runs even when parsing failed or no openid arrived, so it also covers a token
		// stored earlier.
		if(Login.isTokenValid(login2))
		{
			login2.loadingLayout.setVisibility(View.VISIBLE);
			login2.messageView.setText("\u767B\u5F55\u4E2D...");
			login2.tencent.requestAsync("user/get_simple_userinfo", null, "GET", new TencentRequestListener(login2, "get_simple_userinfo"), null);
		}
	}
}

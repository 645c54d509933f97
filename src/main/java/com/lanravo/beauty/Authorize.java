/*
 * Builds a screen with a back button above a WebView that loads the token-style authorize page,
 * or, when there is no network, sends what 100 to its handler instead. The web client, handler and
 * dialog listeners are separate classes that hold this activity. handleCallbackUrl copies the
 * returned fields into the SDK's shared preferences, sets result code 2 and closes the screen.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * 腾讯微博网页授权：没有微博客户端时打开。回调地址带回 access_token 等，存入 SDK 的 token 存储，结果码 2。
 */
public class Authorize extends BaseActivity {
	static final String CLIENT_ID = "YOUR_TENCENT_WEIBO_APP_KEY";
	static final String REDIRECT_URI = "http://www.app.example/weibo/callback";

	WebView webView;
	/**
	 * state is a random integer from 0 to 999, drawn once per activity instance. The redirect URI
	 * is percent-encoded so that it stays a single query parameter.
	 */
	String authUrl = "http://open.weibo.example/cgi-bin/oauth2/authorize?client_id=" + CLIENT_ID
			+ "&response_type=token&redirect_uri=" + Uri.encode(REDIRECT_URI) + "&state=" + (int) (Math.random() * 1000);
	Handler handler = new AuthorizeHandler(this);
	boolean tokenHandled;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new FinishClickListener3(this));
		layout.addView(back);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthorizeWebViewClient(this));
		// -1 is MATCH_PARENT for both width and height, so the WebView fills the space below the
		// button.
		layout.addView(webView, new LinearLayout.LayoutParams(-1, -1));
		setContentView(layout);
		if (Util.isNetworkAvailable(this)) {
			// The progress dialog is shown before the page starts loading.
			progressDialog = ProgressDialog.show(this, null, "请稍后...");
			webView.loadUrl(authUrl);
		} else {
			Message message = Message.obtain();
			message.what = 100;
			handler.sendMessage(message);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 4 asks whether to reconnect, with yes and no buttons.
		if (id == 4) {
			return new AlertDialog.Builder(this).setTitle("网络连接异常，是否重新连接？")
					.setPositiveButton("是", new AuthorizeClickListener(this))
					.setNegativeButton("否", new CloseDialogListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	/** 回调地址 #access_token=..&expires_in=..&openid=..&openkey=..&refresh_token=..&name=..&nick= */
	void handleCallbackUrl(String url) {
		// Records that the callback was handled before anything is stored.
		tokenHandled = true;
		// Turning '#' into '?' lets the fragment parse as a query. For example,
		// "callback#access_token=abc&expires_in=7200" gives "7200" for expires_in. Every '#' in
		// the URL is replaced.
		Uri uri = Uri.parse(url.replace('#', '?'));
		String[][] keys = { { "ACCESS_TOKEN", "access_token" }, { "EXPIRES_IN", "expires_in" }, { "OPEN_ID", "openid" },
				{ "OPEN_KEY", "openkey" }, { "REFRESH_TOKEN", "refresh_token" }, { "NAME", "name" }, { "NICK", "nick" } };
		for (String[] k : keys) {
			String v = uri.getQueryParameter(k[1]);
			// A missing parameter is stored as an empty string, so all seven keys are written and
			// any old value is overwritten.
			Util.saveSharePersistent(getApplicationContext(), k[0], v == null ? "" : v);
		}
		Util.saveSharePersistent(getApplicationContext(), "CLIENT_ID", CLIENT_ID);
		// Authorization time is stored in whole seconds since the epoch.
		Util.saveSharePersistent(getApplicationContext(), "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		setResult(2);
		finish();
	}
}

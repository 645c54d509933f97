/*
 * Shows a web page whose address comes from the launching intent's "url" extra, inside a WebView
 * with JavaScript and zoom controls enabled. onCreate wires the header back button, installs a
 * chrome client and a plain WebViewClient so pages open inside the WebView, clears the cache and
 * loads the page. onKeyDown walks back through the WebView history before the back key may leave
 * the screen. The pause and resume hooks report the screen to MobclickAgent.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.AppUtils;

/**
 * Activity: 加载网络页面
 */
public class AgreementWebActivity extends BaseActivity implements
		OnClickListener {

	private String tag = "AgreementWebActivity";

	private Intent intent;

	private Button backButton;

	private RelativeLayout headerLayout;

	private String url;

	/**
	 * Compared against "微信" in onKeyDown; it is null when the intent has no "type" extra.
	 */
	private String type;

	private WebView webView;

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores this screen's tag in a static field of CrashHandler, so whichever screen was
		// created last overwrites it.
		CrashHandler.className = tag;
		setContentView(R.layout.agreementwebview_activity);
		intent = getIntent();
		
		backButton = (Button) this.findViewById(R.id.leftclick_btn);
		backButton.setOnClickListener(this);
        headerLayout = (RelativeLayout) findViewById(R.id.title_layout);
        AppUtils.setBackgroundImage(this,R.drawable.headbg,headerLayout);

		webView = (WebView) this.findViewById(R.id.agreement_web);

		WebSettings webSettings = webView.getSettings();
		// 启用JavaScript
		webSettings.setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new AgreementWebChromeClient(AgreementWebActivity.this));
		webView.setWebViewClient(new WebViewClient());
		
		Object js = null;
		webView.addJavascriptInterface(js, "game");
		webView.clearCache(true);

		progressBar = (ProgressBar) this.findViewById(R.id.progressbar);

		url = intent.getStringExtra("url");
		type = intent.getStringExtra("type");
		// Appending "" turns a missing extra into the text "null" instead of passing a null
		// reference to loadUrl.
		webView.loadUrl(url + "");
		// 设置显示缩放按钮
		webSettings.setBuiltInZoomControls(true);
		// 支持缩放
		webSettings.setSupportZoom(true);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			this.finish();
		}
	}

	/*
	 * webview后退
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history to go back to; otherwise the
		// activity's normal back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			// For the "微信" type the activity is finished, and goBack still runs on the WebView
			// before true is returned.
			if ("微信".equals(type)) {
				finish();
			}
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

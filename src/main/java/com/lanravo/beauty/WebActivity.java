/*
 * Shows the page given by the "url" extra in a WebView with JavaScript and zoom enabled, while
 * ProgressChromeClient drives the progress bar. The back key moves through page history and
 * finishes the activity once no history remains. The top-left button finishes the activity through
 * FinishClickListener.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.CrashHandler;

public class WebActivity extends BaseActivity implements View.OnClickListener {

	private String url;
	private WebView webView;
	private Intent intent;
	private String type;
	ProgressBar progressBar;
	private Button backButton;
	private String logTag ="WebActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = logTag;
		setContentView(R.layout.webview_activity);
		intent = getIntent();
		webView = (WebView) findViewById(R.id.myWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(null,"game");
		// Passing true clears the disk cache as well as the memory cache each time the activity is
		// created.
		webView.clearCache(true);
		progressBar = (ProgressBar)findViewById(R.id.details_progressbar);
		url = intent.getStringExtra("url");
		type = intent.getStringExtra("type");
		// Appending an empty string makes a missing extra load the text "null" rather than
		// throwing.
		webView.loadUrl(url+"");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		backButton = (Button) findViewById(R.id.top_left_btn);
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with history is consumed by returning true. For the matching type, finish is
		// requested, yet goBack still runs in the same call.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if("微信".equals(type)){
				finish();
			}
			webView.goBack();
			return true;
		}
		// Keys other than back keep the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back with no history finishes the activity.
		finish();
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		  MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		
	}

}

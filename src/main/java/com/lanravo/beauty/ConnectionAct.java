/*
 * Opens the page given by the "url" intent extra in a WebView with JavaScript and zoom enabled,
 * and shows the "title" extra in the title bar.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;

/**	
 * 
 * 描述：连接
 */
public class ConnectionAct extends BaseActivity {

	private WebView webView;
	private String url;
	private Button backButton;
	private Intent intent;
	private TextView titleView;
	private RelativeLayout titleBar;
	/**
	 * Assigned to the shared CrashHandler.className in onCreate.
	 */
	private String logTag = "WebActivity";
	String title = "";
	@Override
	public void onClick(View v) {
		if (v == backButton)
			finish();
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = logTag;
		setContentView(R.layout.layout_webview);
		intent = this.getIntent();
		title = intent.getStringExtra("title");
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		AppUtils.setBackgroundImage(this, R.drawable.bgx, titleBar);
		titleView = (TextView) findViewById(R.id.titletext);
		titleView.setText(title);
		webView = (WebView) findViewById(R.id.mywebview);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(null, "game");

		// Passing true also clears cached files on disk, so the page is always fetched anew.
		webView.clearCache(true);
		progressBar = (ProgressBar)findViewById(R.id.probar);
		url = intent.getStringExtra("url");
		
		// String.valueOf turns a missing url extra into the text "null" instead of throwing.
		webView.loadUrl(new StringBuilder(String.valueOf(url)).toString());
		ws.setBuiltInZoomControls(true);
		ws.setSupportZoom(true);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(this);
	}
	ProgressBar progressBar;
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	};
}

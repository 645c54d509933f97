/*
 * Mirrors the web page's load progress onto the owning activity's progress bar, showing the bar
 * while loading and hiding it once progress equals the bar's maximum. Custom view requests are
 * passed to the default handler and logged.
 */
package com.lanravo.beauty;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AgreementWebChromeClient extends WebChromeClient {
	final AgreementWebActivity activity;

	AgreementWebChromeClient(AgreementWebActivity agreementwebactivity) {
		activity = agreementwebactivity;
	}

	public final void onProgressChanged(WebView webview, int i) {
		super.onProgressChanged(webview, i);
		activity.progressBar.setProgress(i);
		// With the default maximum of 100, progress 100 hides the bar, while 99 or less keeps it
		// visible.
		if (i == activity.progressBar.getMax())
			activity.progressBar.setVisibility(View.GONE);
		else
			activity.progressBar.setVisibility(View.VISIBLE);
	}

	public final void onShowCustomView(View view,
			CustomViewCallback customviewcallback) {
		super.onShowCustomView(view, customviewcallback);
		Log.e("tag", "on Show Custom View >>>>>webView");
	}
}

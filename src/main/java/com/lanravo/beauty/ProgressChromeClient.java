/*
 * Copies WebView load progress into WebActivity's progressBar, hiding the bar when progress equals
 * the bar's max and showing it for any lower value.
 */
package com.lanravo.beauty;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 网页加载进度：加载完隐藏进度条 */
final class ProgressChromeClient extends WebChromeClient {
	final WebActivity activity;

	ProgressChromeClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setProgress(newProgress);
		activity.progressBar.setVisibility(newProgress == activity.progressBar.getMax() ? View.GONE : View.VISIBLE);
	}
}

/*
 * Sends every link tap back into the same WebView and, after each page load, calls the page-side
 * Methods.getHTML with the document's outerHTML.
 */
package com.lanravo.beauty;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 授权页：链接在本页打开，加载完把页面交给 Methods.getHTML 取授权码 */
final class UrlWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	UrlWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// True marks the URL as handled here.
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.loadUrl("javascript:window.Methods.getHTML(document.documentElement.outerHTML);");
	}
}

/*
 * Watches page loads in a WebView and hands any URL containing "access_token" to the Authorize
 * activity, using its tokenHandled flag as a guard. It also closes the activity's progress dialog
 * when a page starts or finishes.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AuthorizeWebViewClient extends WebViewClient {

    AuthorizeWebViewClient(Authorize activity) {
        this.authorize = activity;
    }

    public final void onPageFinished(WebView view, String url) {
        Log.d("backurl", (new StringBuilder("page finished:")).append(url).toString());
        // All three callbacks run the same check, so whichever sees the token URL first handles
        // it; later calls are skipped only if handleCallbackUrl sets tokenHandled.
        if (url.indexOf("access_token") != -1 && !authorize.tokenHandled) {
            authorize.handleCallbackUrl(url);
        }
        if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
            authorize.progressDialog.cancel();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        if (url.indexOf("access_token") != -1 && !authorize.tokenHandled) {
            authorize.handleCallbackUrl(url);
        }
        // Returning false lets the WebView load the URL itself, even after the token was passed
        // on.
        return false;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("backurl", (new StringBuilder("page start:")).append(url).toString());
        if (url.indexOf("access_token") != -1 && !authorize.tokenHandled) {
            authorize.handleCallbackUrl(url);
        }
        if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
            authorize.progressDialog.cancel();
        }
    }

    final Authorize authorize;
}

/*
 * Mirrors WebView load progress onto the ConnectionAct progress bar and logs when a custom view is
 * shown.
 */
package com.lanravo.beauty;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {
    final ConnectionAct activity;

    WebProgressClient(ConnectionAct act) {
        this.activity = act;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this.activity.progressBar.setProgress(newProgress);
        // The bar hides only when progress equals its max exactly; with max 100, 99 keeps it
        // visible, and a later lower value shows it again.
        if (newProgress == this.activity.progressBar.getMax()) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only logs; nothing here attaches the custom view.
        Log.e("tag", "on Show Custom View >>>>>webView");
    }
}

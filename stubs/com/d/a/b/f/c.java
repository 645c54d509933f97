// Stand-in for UIL's obfuscated SimpleImageLoadingListener: the real callbacks call the app's overridable ones.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c extends SimpleImageLoadingListener {
    // onLoadingStarted
    public void a() {
    }

    // onLoadingComplete
    public void a(Bitmap b) {
    }

    // onLoadingFailed
    public void a(com.d.a.b.a.b r) {
    }

    public void onLoadingStarted(String u, View v) {
        a();
    }

    public void onLoadingComplete(String u, View v, Bitmap b) {
        a(b);
    }

    public void onLoadingFailed(String u, View v, FailReason r) {
        a(new com.d.a.b.a.b(r));
    }
}

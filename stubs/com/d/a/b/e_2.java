// Stand-in for UIL's obfuscated DisplayImageOptions.Builder: hands on to the real builder.
package com.d.a.b;

import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {
    final DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();

    // cacheOnDisk(true)
    public e_2 e() {
        b.cacheOnDisk(true);
        return this;
    }

    // imageScaleType(ImageScaleType)
    public e_2 a(com.d.a.b.a.e t) {
        b.imageScaleType(t.a());
        return this;
    }

    // bitmapConfig(Bitmap.Config)
    public e_2 a(Bitmap.Config c) {
        b.bitmapConfig(c);
        return this;
    }

    // build()
    public d_2 g() {
        return new d_2(b.build());
    }
}

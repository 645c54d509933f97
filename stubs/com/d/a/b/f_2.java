// Stand-in for UIL's obfuscated ImageLoader: hands on to ImageLoader.getInstance().
package com.d.a.b;

import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class f_2 {
    static final f_2 I = new f_2();
    final ImageLoader l = ImageLoader.getInstance();

    // getInstance()
    public static f_2 a() {
        return I;
    }

    // init(ImageLoaderConfiguration)
    public void a(g_2 c) {
        l.init(c.c);
    }

    // displayImage(String, ImageView, DisplayImageOptions, ImageLoadingListener)
    public void a(String u, ImageView v, d_2 o, com.d.a.b.f.c c) {
        l.displayImage(u, v, o == null ? null : o.o, c);
    }
}

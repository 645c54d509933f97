// Stand-in for UIL's obfuscated ImageLoaderConfiguration: holds the real configuration.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {
    final ImageLoaderConfiguration c;

    g_2(ImageLoaderConfiguration c) {
        this.c = c;
    }
}

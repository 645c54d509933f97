// Stand-in for UIL's obfuscated DisplayImageOptions: holds the real options.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions o;

    d_2(DisplayImageOptions o) {
        this.o = o;
    }
}

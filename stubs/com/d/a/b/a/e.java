// Stand-in for UIL's obfuscated ImageScaleType (the constants the app uses).
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e {
    IN_SAMPLE_INT;

    public ImageScaleType a() {
        return ImageScaleType.valueOf(name());
    }
}

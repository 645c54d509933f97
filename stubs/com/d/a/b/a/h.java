// Stand-in for UIL's obfuscated QueueProcessingType (the constants the app uses).
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum h {
    LIFO;

    public QueueProcessingType a() {
        return QueueProcessingType.valueOf(name());
    }
}

// Stand-in for UIL's obfuscated FailReason: wraps the real one.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class b {
    final FailReason r;

    public b(FailReason r) {
        this.r = r;
    }

    // getType()
    public c a() {
        return c.valueOf(r.getType().name());
    }
}

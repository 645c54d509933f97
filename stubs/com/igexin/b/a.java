// Stand-in for the Getui push SDK's manager (obfuscated): getInstance() and initialize(ctx).
package com.igexin.b;

import android.content.Context;

public final class a {
    static final a I = new a();
    Context c;

    // getInstance()
    public static a a() {
        return I;
    }

    // initialize(Context): remembers the context
    public void a(Context c) {
        this.c = c;
    }
}

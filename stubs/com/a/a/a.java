// Stand-in for an obfuscated analytics agent: a(ctx) starts, b(ctx) stops a page; nothing is sent anywhere.
package com.a.a;

import android.content.Context;

public final class a {
    public static void a(Context c) {
    }

    public static void b(Context c) {
    }
}

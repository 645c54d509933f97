// Stand-in for UIL's obfuscated StorageUtils.
package com.d.a.c;

import android.content.Context;
import java.io.File;
import com.nostra13.universalimageloader.utils.StorageUtils;

public final class g {
    // getOwnCacheDirectory(Context, String)
    public static File a(Context c, String p) {
        return StorageUtils.getOwnCacheDirectory(c, p);
    }
}

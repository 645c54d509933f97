// Stand-in for UIL's obfuscated ImageLoaderConfiguration.Builder: hands on to the real builder.
package com.d.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h {
    final Context x;
    final ImageLoaderConfiguration.Builder b;
    FileNameGenerator n = DefaultConfigurationFactory.createFileNameGenerator();
    long s;
    Bitmap.CompressFormat f;

    public h(Context x) {
        this.x = x;
        b = new ImageLoaderConfiguration.Builder(x);
    }

    // threadPriority(Thread.NORM_PRIORITY - 2)
    public h a() {
        b.threadPriority(Thread.NORM_PRIORITY - 2);
        return this;
    }

    // defaultDisplayImageOptions(DisplayImageOptions)
    public h a(d_2 o) {
        b.defaultDisplayImageOptions(o.o);
        return this;
    }

    // denyCacheImageMultipleSizesInMemory()
    public h b() {
        b.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    // memoryCache(MemoryCache)
    public h a(MemoryCache m) {
        b.memoryCache(m);
        return this;
    }

    // diskCacheSize(50 MB), applied to the disk cache made in e()
    public h c() {
        s = 50 * 1024 * 1024;
        return this;
    }

    // writeDebugLogs()
    public h d() {
        b.writeDebugLogs();
        return this;
    }

    // diskCacheFileNameGenerator(FileNameGenerator), applied in e()
    public h a(FileNameGenerator g) {
        n = g;
        return this;
    }

    // the disk cache's setCompressFormat(CompressFormat), applied in e()
    public h a(Bitmap.CompressFormat c) {
        f = c;
        return this;
    }

    // tasksProcessingOrder(QueueProcessingType)
    public h a(com.d.a.b.a.h t) {
        b.tasksProcessingOrder(t.a());
        return this;
    }

    // diskCache(DefaultConfigurationFactory.createDiskCache(...)).build()
    public g_2 e() {
        DiskCache d = DefaultConfigurationFactory.createDiskCache(x, n, s, 0);
        if (f != null) {
            if (d instanceof LruDiskCache) ((LruDiskCache) d).setCompressFormat(f);
            if (d instanceof BaseDiskCache) ((BaseDiskCache) d).setCompressFormat(f);
        }
        return new g_2(b.diskCache(d).build());
    }
}

// Stand-in for UIL's obfuscated LRULimitedMemoryCache (size limit in bytes).
package com.d.a.a.b.a;

public class b extends com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache {
    public b(int n) {
        super(n);
    }
}

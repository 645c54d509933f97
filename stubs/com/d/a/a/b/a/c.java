// Stand-in for UIL's obfuscated WeakMemoryCache.
package com.d.a.a.b.a;

public class c extends com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache {
}

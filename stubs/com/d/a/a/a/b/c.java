// Stand-in for UIL's obfuscated Md5FileNameGenerator.
package com.d.a.a.a.b;

public class c extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator {
}

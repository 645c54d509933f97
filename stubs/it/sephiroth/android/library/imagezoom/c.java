// Stand-in for the ImageViewTouch library's single-tap listener (obfuscated name c): a() on a single tap.
package it.sephiroth.android.library.imagezoom;

public interface c {
    void a();
}

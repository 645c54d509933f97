// Stand-in for the ImageViewTouch library's double-tap listener (obfuscated name b_2); the app implements none of it.
package it.sephiroth.android.library.imagezoom;

public interface b_2 {
}

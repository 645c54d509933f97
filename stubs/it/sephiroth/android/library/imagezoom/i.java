// Stand-in for the ImageViewTouch library's drawable-changed listener (obfuscated name i); the app implements none of it.
package it.sephiroth.android.library.imagezoom;

public interface i {
}

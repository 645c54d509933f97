/*
 * Holds no constants; it declares an empty set of attribute resource ids.
 */
package com.lanravo.beauty;

public final class R$attr {
}

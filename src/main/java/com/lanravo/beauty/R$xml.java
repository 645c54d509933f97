/*
 * Holds the single resource id for the xml resource named preferences.
 */
package com.lanravo.beauty;

public final class R$xml {
    public static final int preferences = 2131034112;
}

/*
 * Declares no methods; a type with no behaviour of its own.
 */
package com.lanravo.widget;

public interface OnPullMarker
{
}

/*
 * Single callback receiving an int position and returning nothing to callers.
 */
package com.lanravo.widget;

public interface OnPageSelectedListener
{

    public abstract void onPageSelected(int position);
}

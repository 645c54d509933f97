/*
 * Single no-argument callback, onAnimate, that returns nothing to callers.
 */
package com.lanravo.widget;

public interface OnAnimateListener
{

	void onAnimate();
}

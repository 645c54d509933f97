/*
 * Single no-argument callback method, onAction, with no return value.
 */
package com.lanravo.widget;

public interface OnActionListener
{

	void onAction();
}

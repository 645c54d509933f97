/*
 * Single callback that receives one String result and returns nothing.
 */
package com.lanravo.widget;

public interface OnResultListener {
	void onResult(String res);
}

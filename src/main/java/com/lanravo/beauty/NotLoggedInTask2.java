/*
 * Shows a long not-logged-in toast on the reply screen; unlike the other reply tasks here it
 * leaves loading state untouched.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInTask2 implements Runnable {
	final Reply reply;
	NotLoggedInTask2( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		Toast.makeText( reply, "没有登录或登录超时", Toast.LENGTH_LONG ).show();
	}
}

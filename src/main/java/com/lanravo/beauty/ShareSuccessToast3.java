package com.lanravo.beauty;

import android.widget.Toast;

final class ShareSuccessToast3 implements Runnable {
	final ShareRequestListener listener;
	ShareSuccessToast3( ShareRequestListener listener ){
		this.listener = listener;
	}
	/**
	 * 分享成功Toast
	 */
	@Override
	public final void run(){
		// Shows a long share-to-Qzone success toast on the release screen held by the listener.
		Toast.makeText( listener.release, "分享到QQ空间成功", Toast.LENGTH_LONG ).show();
	}
}

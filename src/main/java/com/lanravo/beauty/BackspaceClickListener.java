/*
 * Acts as a backspace key: each click sends one delete key-down to the reply text field, removing
 * one character before the cursor.
 */
package com.lanravo.beauty;

import android.view.KeyEvent;
import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {
	final Reply reply;
	BackspaceClickListener( Reply reply ){
		this.reply = reply;
	}
	@Override
	public final void onClick( View view ){
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
		reply.contentEdit.dispatchKeyEvent( keyEvent );
	}
}

/*
 * Swallows every touch on the view it is set on, so nothing beneath or inside it reacts.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener implements View.OnTouchListener {
	final Reply reply;
	BlockTouchListener( Reply reply ){
		this.reply = reply;
	}
	@Override
	public final boolean onTouch( View v, MotionEvent event ){
		return true;
	}
}

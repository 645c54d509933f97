/*
 * Makes the reply screen's emoji panel visible; HidePanelsClickListener hides it again.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowViewTask implements Runnable {
	final Reply reply;
	ShowViewTask( Reply reply2 ){
		reply = reply2;
	}
	@Override
	public final void run(){
		reply.emojiPanel.setVisibility( View.VISIBLE );
	}
}

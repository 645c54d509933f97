/*
 * A click hides both the menu panel and the emoji panel; GONE also frees the space they took in
 * the layout.
 */
package com.lanravo.beauty;

import android.view.View;

final class HidePanelsClickListener implements View.OnClickListener {
	final Reply reply;
	HidePanelsClickListener( Reply reply ){
		this.reply = reply;
	}
	@Override
	public final void onClick( View view ){
		reply.menuPanel.setVisibility( View.GONE );
		reply.emojiPanel.setVisibility( View.GONE );
	}
}

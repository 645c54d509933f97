/*
 * Switches the attention screen from its loading state to either the empty placeholder or the
 * list, based on whether loading finished and how many items arrived.
 */
package com.lanravo.beauty;

import android.view.View;

import java.util.ArrayList;

final class AttentionStateUpdater implements Runnable {
	final Attention activity;
	AttentionStateUpdater( Attention activity, Boolean loaded, ArrayList data ){
		this.activity = activity;
		this.loaded = loaded;
		this.items = data;
	}
	private final Boolean loaded;
	private final ArrayList items;
	@Override
	public final void run(){
		// Only a finished load with zero items shows the empty layout; loaded false shows the list
		// even when items is empty, and a null loaded throws when unboxed.
		if ( ( loaded ) && ( items.size() <= 0 ) ){
			activity.loadingLayout.setVisibility( View.GONE );
			activity.emptyLayout.setVisibility( View.VISIBLE );
			activity.listView.setVisibility( View.GONE );
		}else{
			activity.loadingLayout.setVisibility( View.GONE );
			activity.emptyLayout.setVisibility( View.GONE );
			activity.listView.setVisibility( View.VISIBLE );
		}
	}
}

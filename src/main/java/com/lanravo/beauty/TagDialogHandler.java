/*
 * Shows a single-choice tag dialog for the release screen whenever any message arrives, whatever
 * its code.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class TagDialogHandler extends Handler {
	final Release release;
	TagDialogHandler( Release activity ){
		this.release = activity;
	}
	@Override
	public final void handleMessage( Message msg ){
		super.handleMessage( msg );
		final AlertDialog.Builder builder = new AlertDialog.Builder( release );
		// retryCount serves as the preselected index; -1 leaves no item checked, and
		// TagSelectListener writes the chosen index back here.
		builder.setSingleChoiceItems( release.labels, release.retryCount, 
				new TagSelectListener( this ) );
		builder.setTitle( "选择标签" );
		builder.create().show();
	}
}

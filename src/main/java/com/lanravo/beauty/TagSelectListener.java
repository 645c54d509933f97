/*
 * Records the tag picked in the release screen's dialog and shows its label.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class TagSelectListener implements DialogInterface.OnClickListener {
	final TagDialogHandler handler;
	TagSelectListener( TagDialogHandler handler ){
		this.handler = handler;
	}
	@Override
	public final void onClick( DialogInterface dialog, int which ){
		// Storing the index makes the next dialog preselect it; for which = 2 the field shows
		// labels[2].
		handler.release.retryCount = which;
		handler.release.cityText.setText( handler.release.labels[which] );
		dialog.dismiss();
	}
}

/*
 * Hands details.downloadUrl to the system as an ACTION_VIEW intent.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** 下载：交给系统打开下载地址 */
final class DownloadClickListener implements View.OnClickListener {
	final DetailsHandler handler;

	DownloadClickListener(DetailsHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		// startActivity throws ActivityNotFoundException if nothing on the device handles the URI.
		handler.details.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(handler.details.downloadUrl)));
	}
}

/*
 * Shows an exception's message as a long toast on Topic_list, or a fixed failure text when there
 * is no message.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTopicsException implements Runnable{
	final Topic_list activity;
	private final Exception exception;
	
	ShowTopicsException(Topic_list l, Exception exception){
		activity = l;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// With a null message the fixed text is used, so makeText never receives null.
		if (exception.getMessage() == null || exception.getMessage().toString() == null){
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
	}

}

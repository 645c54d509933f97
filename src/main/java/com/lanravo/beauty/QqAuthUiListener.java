/*
 * Receives the results of QQ authorization from the Tencent SDK and only prints to standard
 * output. onComplete forwards the response to onQqComplete, which subclasses can override. Cancel
 * and error each print a fixed marker.
 */
package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthUiListener implements IUiListener {
	final More_Activity activity;

	private QqAuthUiListener(More_Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte and char parameters are ignored; they only tell apart constructors that otherwise
	 * do the same thing.
	 */
	QqAuthUiListener(More_Activity activity, byte marker) {
		this(activity);
	}

	QqAuthUiListener(More_Activity activity, char marker) {
		this(activity);
	}

	/**
	 * The hook that onComplete calls; this base version prints a marker and ignores the response.
	 */
	protected void onQqComplete(JSONObject response) {
		System.out.println("doComplete");
	}

	public void onCancel() {
		System.out.println("cccccccccc");
	}

	public void onComplete(JSONObject response) {
		this.onQqComplete(response);
	}

	public void onError(UiError error) {
		System.out.println("eeeeeeeeeeeee");
	}
}

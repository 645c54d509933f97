/*
 * Asks the activity's Tencent instance to authorize the QQ user again for the listener's target
 * scope, with a new QqAuthUiListener to receive the result.
 */
package com.lanravo.beauty;

final class QqReAuthRunnable implements Runnable {

	final QqShareListener2 listener;

	QqReAuthRunnable(QqShareListener2 listener) {
		this.listener = listener;
	}

	public final void run() {
		More_Activity owner = this.listener.activity;
		String scope = this.listener.target;
		// The byte argument only selects that constructor; it carries no meaning.
		QqAuthUiListener uiListener = new QqAuthUiListener(this.listener.activity, (byte)0);
		this.listener.activity.tencent.reAuth(owner, scope, uiListener);
	}
}

package com.lanravo.beauty;

/**
 * Asks Login's Tencent instance to re-authorize with the listener's scope and a new
 * TencentUiListener; it is posted to the UI thread.
 */
final class TencentReAuthRunnable implements Runnable {
    TencentReAuthRunnable(TencentRequestListener parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.login.tencent.reAuth(this.parent.login, this.parent.scope, new TencentUiListener(this.parent.login, (byte)0));
    }

    final TencentRequestListener parent;
}

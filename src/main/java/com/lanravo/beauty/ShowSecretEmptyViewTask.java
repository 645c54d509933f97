/*
 * Delayed task from SecretListHandler that makes the shared empty layout visible, without checking
 * letterItems again.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowSecretEmptyViewTask implements Runnable {
    final SecretListHandler handler;

    ShowSecretEmptyViewTask(SecretListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}

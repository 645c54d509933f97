package com.lanravo.beauty;

final class ShowSecretEmptyViewTask implements Runnable {
    final SecretListHandler handler;

    ShowSecretEmptyViewTask(SecretListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.emptyLayout.setVisibility(0);
    }
}

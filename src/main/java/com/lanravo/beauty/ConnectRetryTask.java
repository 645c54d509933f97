/*
 * Runnable that calls connect on its SendSecretSmsNew only while isConnected is false, so a retry
 * that fires late does nothing.
 */
package com.lanravo.beauty;

final class ConnectRetryTask implements Runnable {

    final SendSecretSmsNew owner;

    ConnectRetryTask(SendSecretSmsNew owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.isConnected) {
            owner.connect();
        }
    }
}

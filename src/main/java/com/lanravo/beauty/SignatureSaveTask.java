/*
 * Passes the activity's current signature field to updateSignature on whichever thread runs this
 * task.
 */
package com.lanravo.beauty;

final class SignatureSaveTask implements Runnable {
    final UpdateSignature signature;

    SignatureSaveTask(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final void run() {
        this.signature.updateSignature(this.signature.signature);
    }
}

/*
 * Shows the given error text in a long toast over the signature activity, then passes that
 * activity to UpdateSignature.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SignatureErrorMessage implements Runnable {
    final UpdateSignature signature;
    private final String errorMsg;

    SignatureErrorMessage(UpdateSignature updateSignature, String str) {
        this.signature = updateSignature;
        this.errorMsg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.signature, this.errorMsg, Toast.LENGTH_LONG).show();
        UpdateSignature.onRequestDone(this.signature);
    }
}

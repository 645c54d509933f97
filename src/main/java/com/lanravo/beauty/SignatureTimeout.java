/*
 * Shows a long request-timeout toast over the signature activity, then passes the activity to
 * UpdateSignature.onRequestDone so the pending request is closed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SignatureTimeout implements Runnable {
    final UpdateSignature signature;

    SignatureTimeout(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final void run() {
        Toast.makeText(this.signature, "请求超时", Toast.LENGTH_LONG).show();
        UpdateSignature.onRequestDone(this.signature);
    }
}

/*
 * Shows a short no-network toast over the signature activity, then passes the activity to
 * UpdateSignature.onRequestDone so the request is closed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SignatureNoNetworkToast implements Runnable {
    final UpdateSignature signature;

    SignatureNoNetworkToast(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final void run() {
        Toast.makeText(this.signature, "木有网络哟~", Toast.LENGTH_SHORT).show();
        UpdateSignature.onRequestDone(this.signature);
    }
}

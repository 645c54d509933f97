/*
 * Shows a long toast saying the user is not logged in or the login timed out; unlike the other
 * signature outcome tasks, it does not call onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SignatureLoginRequired implements Runnable {
    final UpdateSignature signature;

    SignatureLoginRequired(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final void run() {
        Toast.makeText(this.signature, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}

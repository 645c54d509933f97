/*
 * Completes a successful signature update: shows a success toast, returns the signature to the
 * caller as the "signature" result extra, closes the activity, broadcasts refresh_user_detail, and
 * calls onRequestDone.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class SignatureUpdateSuccess implements Runnable {
    final UpdateSignature signature;

    SignatureUpdateSuccess(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final void run() {
        Toast.makeText(this.signature, "更新资料成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("signature", this.signature.signature);
        // setResult must come before finish, or the caller does not receive this intent.
        this.signature.setResult(Activity.RESULT_OK, intent);
        this.signature.finish();
        this.signature.sendBroadcast(new Intent("refresh_user_detail"));
        UpdateSignature.onRequestDone(this.signature);
    }
}

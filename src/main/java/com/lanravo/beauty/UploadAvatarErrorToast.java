/*
 * Reports a failed signature change on the UpdateSignature screen with a long toast, then calls
 * UpdateSignature.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UploadAvatarErrorToast implements Runnable {
	final UpdateSignature signature;
	final private Exception error;

	
	UploadAvatarErrorToast(UpdateSignature signature, Exception e_) {
		this.signature = signature;
		
		error = e_;
	}
	
	@Override
	public final void run() {
		// The exception's own message is used when it has one; a null message falls back to the
		// fixed failure text.
		if (error.getMessage()!=null && error.getMessage().toString()!=null) {
			Toast.makeText(signature, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(signature, "修改签名失败", Toast.LENGTH_LONG).show();
		}
		UpdateSignature.onRequestDone(signature);
	}
}

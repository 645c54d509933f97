/*
 * TextWatcher that switches the send controls as the text changes: a blank input shows
 * emptyInputView and hides sendButton, and any other text does the reverse.
 */
package com.lanravo.beauty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框文本监听器
 * 
 */
final class SendSecretSmsSearchWatcher implements TextWatcher {
	SendSecretSmsSearchWatcher(SendSecretSmsNew sendSecrectSms,  EditText paramEditText) {
		this.activity =  sendSecrectSms;
		this.searchEt = paramEditText;
	}

	final SendSecretSmsNew activity;

	EditText searchEt;
	/**
	 * Last trimmed input, overwritten on every change.
	 */
	String text;

	@Override
	public final void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		// Reads searchEt instead of the callback's CharSequence and trims it, so input made only
		// of spaces counts as empty.
		this.text = this.searchEt.getText().toString().trim();
		if ((this.text == null) || ("".equals(this.text))) {
			this.activity.emptyInputView.setVisibility(View.VISIBLE);
			// INVISIBLE, so the hidden view keeps its layout space.
			this.activity.sendButton.setVisibility(View.INVISIBLE);
		} else {
			this.activity.emptyInputView.setVisibility(View.INVISIBLE);
			this.activity.sendButton.setVisibility(View.VISIBLE);
		}
	}
}

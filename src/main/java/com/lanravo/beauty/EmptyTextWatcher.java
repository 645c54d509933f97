/*
 * Implements TextWatcher with empty bodies, so attaching it to a field observes edits without
 * changing the text or any state.
 */
package com.lanravo.beauty;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
	final Reply reply;
	EmptyTextWatcher( Reply reply ){
		this.reply = reply;
	}
	@Override
	public final void afterTextChanged( Editable editable ){
	}
	@Override
	public final void beforeTextChanged( CharSequence s, int start, int count, int after ){
	}

	@Override
	public final void onTextChanged( CharSequence s, int start, int before, int count ){
	}
}

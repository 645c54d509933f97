/*
 * Click listener that acts as a backspace key: it sends a KEYCODE_DEL key-down event to the
 * owner's inputEdit, which removes text as pressing the key would.
 */
package com.lanravo.beauty;

import android.view.KeyEvent;
import android.view.View;

final class DeleteKeyClickListener implements View.OnClickListener {

    final SendSecretSms owner;

    DeleteKeyClickListener(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}

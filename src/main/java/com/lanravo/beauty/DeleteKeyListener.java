/*
 * Click handler for the reply box's delete control. It sends replyEditText a key-down event for
 * the delete key and sends no matching key-up.
 */
package com.lanravo.beauty;

import android.view.KeyEvent;
import android.view.View;

final class DeleteKeyListener implements View.OnClickListener {
    final TopicDetail detail;

    DeleteKeyListener(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(final View view) {
        // A key down of KEYCODE_DEL acts like one backspace.
        this.detail.replyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}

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
        // Action 0 is ACTION_DOWN and 67 is KEYCODE_DEL, so this acts like one backspace.
        this.detail.replyEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }
}

/*
 * A click handler that deletes one character from the input that release.speechTarget names, by
 * sending that input a single key-down DEL event.
 */
package com.lanravo.beauty;

import android.view.KeyEvent;
import android.view.View;

final class ClearInputKeyListener implements View.OnClickListener {
    final Release release;

    ClearInputKeyListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onClick(View v) {
        // A speechTarget of 1 picks titleInput and 2 picks contentInput. Any other value makes the
        // click do nothing.
        if (release.speechTarget == 1) {
            release.titleInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if (release.speechTarget == 2) {
            release.contentInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}

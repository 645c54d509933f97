/*
 * Acts as a backspace key: each click sends one KEYCODE_DEL key-down event to the input box, which
 * deletes text as a hardware delete key would.
 */
package com.lanravo.beauty;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

final class BackspaceClickListener2 implements OnClickListener
{
    final SendSecretSmsNew activity;

    BackspaceClickListener2 (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick (View v)
    {
        activity.inputBox.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}

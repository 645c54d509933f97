package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTouchListener2 implements OnTouchListener
{
    final SendSecretSmsNew activity;

    HideKeyboardTouchListener2 (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch (View v, MotionEvent event)
    {
        // Any touch hides the soft keyboard while input is active. Nothing is done when no
        // view holds focus. Returns false so the view still gets the event.
        if (((InputMethodManager) activity.getSystemService ("input_method")).isActive ()
                && activity.getCurrentFocus () != null)
        {
            ((InputMethodManager) activity.getSystemService ("input_method")).hideSoftInputFromWindow (
                  activity.getCurrentFocus ().getWindowToken (), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}

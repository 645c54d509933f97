/*
 * Returns false for every touch, so this listener never consumes events and the view's own touch
 * handling still runs after it.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class SignatureTouchPassThrough implements android.view.View.OnTouchListener {
    final UpdateSignature signature;

    SignatureTouchPassThrough(UpdateSignature updateSignature) {
        this.signature = updateSignature;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}

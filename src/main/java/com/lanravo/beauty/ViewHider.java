/*
 * Posts ViewHideTask with zero delay through a new Handler bound to the calling thread's Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class ViewHider implements Runnable {
    final SystemSetting setting;

    ViewHider(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new ViewHideTask(this), 0L);
    }
}

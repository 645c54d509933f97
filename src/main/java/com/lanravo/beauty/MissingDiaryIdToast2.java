/*
 * A Runnable that shows one fixed long toast naming the diary_id parameter through Release, and
 * has no other effect.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MissingDiaryIdToast2 implements Runnable {
    final Release release;

    MissingDiaryIdToast2(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "缺少参数diary_id", Toast.LENGTH_LONG).show();
    }
}

package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Long toast for ret 261701, the missing diary_id parameter, on ChooseBangFlag.
 */
final class ChooseBangMissingDiaryId implements Runnable {
    final ChooseBangFlag activity;

    ChooseBangMissingDiaryId(ChooseBangFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "缺少参数diary_id", Toast.LENGTH_LONG).show();
    }
}

/*
 * Dialog button listener that closes the SendSecretSmsNew activity whichever button is pressed,
 * since which is not checked.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class FinishOnClickListener
        implements android.content.DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();//退出页面
    }

    FinishOnClickListener(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}

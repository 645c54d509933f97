/*
 * Shows a short feedback-received toast, hides the FeedBack content layout and then finishes the
 * activity.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class FeedBackSuccessTask implements Runnable {
    final FeedBack feedBack;

    FeedBackSuccessTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        Toast.makeText(this.feedBack, "您的意见我们已收到，将会尽快处理!", Toast.LENGTH_SHORT).show();
        this.feedBack.contentLayout.setVisibility(View.GONE);
        this.feedBack.finish();
    }
}

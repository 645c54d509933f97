/*
 * Runnable that passes the FeedBack screen's current content field to submitFeedback.
 */
package com.lanravo.beauty;

final class FeedBackSendTask implements Runnable {
    final FeedBack feedBack;

    FeedBackSendTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        this.feedBack.submitFeedback(this.feedBack.content);
    }
}

package com.lanravo.beauty;

/**
 * Runs postTopic on this thread, with the activity as its context. ReleaseRetryTask makes the same call.
 */
final class ReleaseRefreshTask implements Runnable {
    final Release release;

    ReleaseRefreshTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.postTopic(release);
    }
}

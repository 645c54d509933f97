/*
 * A Runnable that calls postTopic with Release as its argument, on whatever thread runs it.
 */
package com.lanravo.beauty;

final class ReleaseRetryTask implements Runnable {
    final Release release;

    ReleaseRetryTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.postTopic(release);
    }
}

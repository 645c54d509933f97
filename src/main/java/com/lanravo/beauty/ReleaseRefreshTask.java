package com.lanravo.beauty;

/**
 * Calls access$1000 with the activity as both arguments. ReleaseRetryTask makes the same call.
 */
final class ReleaseRefreshTask implements Runnable {
    final Release release;

    ReleaseRefreshTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Release.access$1000(release, release);
    }
}

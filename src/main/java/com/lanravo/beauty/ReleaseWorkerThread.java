package com.lanravo.beauty;

/**
 * Runs loadMyBangs on this worker thread rather than on the main thread.
 */
final class ReleaseWorkerThread extends Thread {
    final Release release;

    ReleaseWorkerThread(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.loadMyBangs();
    }
}

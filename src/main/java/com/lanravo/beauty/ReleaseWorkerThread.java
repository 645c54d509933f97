package com.lanravo.beauty;

/**
 * Runs loadMyBangs on this worker thread rather than on the main thread. A failed load is
 * marked, so the next send loads the groups again instead of opening an empty chooser.
 */
final class ReleaseWorkerThread extends Thread {
    final Release release;

    ReleaseWorkerThread(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.bangsLoadFailed = !release.loadMyBangs();
    }
}

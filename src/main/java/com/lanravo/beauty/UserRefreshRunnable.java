/*
 * Calls loadResults(true) on whatever thread runs it, the same call UserRetryLoadRunnable makes.
 */
package com.lanravo.beauty;

final class UserRefreshRunnable implements Runnable {
    private final SearchUserResults results;

    UserRefreshRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(true);
    }
}

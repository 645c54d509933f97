/*
 * Hides the empty view on the user results screen. It runs on the UI thread, since it changes
 * views.
 */
package com.lanravo.beauty;

import android.view.View;

final class UserShowListRunnable implements Runnable {
    final SearchUserResults results;

    UserShowListRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.emptyView.setVisibility(View.GONE);
        // The list replaces the empty view.
        results.resultList.setVisibility(View.VISIBLE);
    }
}

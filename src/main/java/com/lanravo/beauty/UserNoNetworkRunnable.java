/*
 * Shows a short, fixed no-network toast on the user results screen and refreshes its UI. It must
 * run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserNoNetworkRunnable implements Runnable {
    private final SearchUserResults results;

    UserNoNetworkRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "木有网络哟~", Toast.LENGTH_SHORT).show();
        results.refreshUi();
    }
}

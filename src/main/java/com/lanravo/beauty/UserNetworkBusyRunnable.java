/*
 * Shows a short, fixed network-busy toast on the user results screen and refreshes its UI. It must
 * run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserNetworkBusyRunnable implements Runnable {
    private final SearchUserResults results;

    UserNetworkBusyRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        results.refreshUi();
    }
}

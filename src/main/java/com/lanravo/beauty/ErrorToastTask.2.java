package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
    final MainTab tab;
    private final String message;
    ErrorToastTask(MainTab tab, String message) {
        this.tab = tab;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Runs on the worker thread started by the click listener: it stores the tapped entry's name from
 * constellNames, which ConstellUpdateSuccess later returns, then starts the update.
 */
package com.lanravo.beauty;

final class ConstellSelectTask implements Runnable {
    final ConstellItemClickListener listener;
    private final int position;

    ConstellSelectTask(ConstellItemClickListener constellItemClickListener, int i) {
        this.listener = constellItemClickListener;
        this.position = i;
    }

    @Override
    public final void run() {
        this.listener.constell.selectedConstell = this.listener.constell.constellNames[this.position];
        // The index sent is one-based: tapping position 0 sends "1", position 4 sends "5".
        this.listener.constell.updateConstell(new StringBuilder(String.valueOf(this.position + 1)).toString());
    }
}

/*
 * A Runnable whose run does nothing, and whose Release reference is only stored.
 */
package com.lanravo.beauty;

final class NoOpTask3 implements Runnable {
    final Release release;

    NoOpTask3(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        // Intentional no-op
    }
}

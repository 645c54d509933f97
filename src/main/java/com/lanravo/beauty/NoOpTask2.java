package com.lanravo.beauty;

final class NoOpTask2 implements Runnable {
    // Empty implementation - no operation
    NoOpTask2() {}

    @Override
    public final void run() {
        // Empty implementation
    }
}

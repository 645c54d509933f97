package com.lanravo.beauty;

/**
 * Loads the tag list for the 选择标签 dialog on this worker thread; Release opens the dialog when it arrives.
 */
final class ReleaseLabelThread extends Thread {
    final Release release;

    ReleaseLabelThread(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.loadLabels();
    }
}

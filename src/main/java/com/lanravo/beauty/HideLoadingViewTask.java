package com.lanravo.beauty;

final class HideLoadingViewTask implements Runnable {
    final HideLoadingDelayTask task;

    HideLoadingViewTask(HideLoadingDelayTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.register.loadingLayout.setVisibility(8);
    }
}

package com.lanravo.beauty;

/**
 * On a valid token, sets iconSinaShare to a fixed background resource, then calls enableSinaShare.
 */
final class SinaBackgroundUpdateTask implements Runnable {
    final SinaTokenCheckCallback callback;

    SinaBackgroundUpdateTask(final SinaTokenCheckCallback cb) {
        callback = cb;
    }

    @Override
    public void run() {
        callback.sinaTask.release.iconSinaShare.setBackgroundResource(R.drawable.share_binding_sina);
        callback.sinaTask.release.enableSinaShare();
    }
}

/*
 * Runs an image send off the UI thread in three steps: store the message record, refresh the
 * upload token, then upload. The token is persisted only when the fetch returns true. The upload
 * reads the activity's uploadKey field at call time, so the key is whatever was last set there.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;

import com.lanravo.model.StatusDetail;

import java.io.File;

final class QiniuUploadThreadD extends Thread {
    final SendSecretSmsNew activity;

    private final StatusDetail status;
    private final File file;
    private final Bitmap bitmap;
    private final String path;

    QiniuUploadThreadD(SendSecretSmsNew activity, StatusDetail status, File file,
            Bitmap bitmap, String path) {
        this.activity = activity;
        this.status = status;
        this.file = file;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final void run() {
        activity.chatDb.saveMessage(status, Login.getUid(activity));
        // A false result leaves preferences untouched but does not stop the upload below.
        if (activity.fetchQiniuToken()) {
            activity.preferences.edit().putString("qiniu_token", activity.qiniuToken).commit();
        }

        // The stored record exists by now, so the callbacks' send-state update can find it.
        activity.uploadImage(file, activity.uploadKey, bitmap, path);
    }
}

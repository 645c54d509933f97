/*
 * Handles the two outcomes of a file upload that carries a key, a path used to find the stored
 * message and a separate local path. On an exception it clears the uploading flag and sets send
 * state "0" for the path. If that update succeeds, it reloads the shown messages and rebinds a
 * fresh adapter, then toasts a failure and hides the progress view. On success it clears the flag,
 * passes key, path and localPath to onFileUploaded and hides the progress view.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.ChatMessageAdapter;

import java.text.DecimalFormat;

import org.json.JSONObject;

final class QiniuUploadRetryCallback extends com.qiniu.a.d {
    final SendSecretSmsNew activity;
    private final String key;
    private final String path;
    private final String localPath;

    QiniuUploadRetryCallback(SendSecretSmsNew activity, String key, String path,
            String localPath) {
        this.activity = activity;
        this.key = key;
        this.path = path;
        this.localPath = localPath;
    }

    @Override
    public final void a(long total_bytes, long done_bytes) {
        float total_progress = total_bytes / done_bytes;
        DecimalFormat df = new DecimalFormat("0.00");
        total_progress = Float.parseFloat(df.format(total_progress));
        String s = String.valueOf(total_bytes) + "/"
                + String.valueOf(done_bytes);
    }

    @Override
    public final void a(Exception e) {
        // The flag is reset before any database work, so a throw in the refresh cannot leave it
        // set.
        activity.uploading = false;
        try {
            // The refresh runs only when the database confirms the state change to "0".
            if (activity.chatDb.updateSendState(Login.getUid(activity), path, "0")) {
                activity.tempGroupChatMsgDbs.clear();
                // The count is taken before the clear below; after clearing it would read 0.
                int length = activity.messageList.size();
                activity.tempGroupChatMsgDbs = activity.chatDb.loadMessages(Login.getUid(activity), length, activity.groupId);
                activity.messageList.clear();
                activity.addMessages(activity.tempGroupChatMsgDbs);
                // With firstLoad false, later sends notify this adapter instead of replacing it.
                activity.firstLoad = false;
                activity.chatAdapter = new ChatMessageAdapter(
                        activity, activity.messageList,
                        activity.imageGetter, activity.recorder,
                        activity, activity.chatClient,
                        activity.groupId, activity.chatDb,
                        activity.socketClient);
                activity.messageListView.setAdapter(activity.chatAdapter);
                // Position size scrolls the list view to the end.
                activity.messageListView.setSelection(activity.messageList.size());
            }
        } catch (OutOfMemoryError localOutOfMemoryError) {
            System.gc();
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        String s = "错误: " + e.getMessage();
        Toast.makeText(activity, "上传失败！",
                Toast.LENGTH_SHORT).show();
        activity.uploadProgress.setVisibility(View.GONE);
    }

    @Override
    public final void a(JSONObject jsonobject) {
        // Both outcomes clear the uploading flag.
        activity.uploading = false;
        String str = jsonobject.optString("hash", "");
        String key = jsonobject.optString("x:a", "");
        String url = "http://" + SendSecretSmsNew.uploadDomain + "/" + this.key;
        // onFileUploaded receives this callback's own key and both paths, not values read from the
        // JSON reply.
        activity.onFileUploaded(this.key, path, localPath);
        activity.uploadProgress.setVisibility(View.GONE);
    }
}

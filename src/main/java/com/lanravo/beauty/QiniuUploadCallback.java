/*
 * Handles the two outcomes of uploading one image message, using the object key, in-memory bitmap
 * and local path given when the callback was built. On an exception it clears the activity's
 * uploading flag and sets send state "0" in the database for the path. When that update succeeds,
 * it reloads the messages, rebuilds the adapter and scrolls, then toasts a failure. On a JSON
 * reply it clears the flag and passes key, bitmap and path to the activity to finish the message.
 * The upload progress view is hidden on both paths.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.ChatMessageAdapter;

import java.text.DecimalFormat;

import org.json.JSONObject;

final class QiniuUploadCallback extends com.qiniu.a.d {
    final SendSecretSmsNew activity;

    private final String key;
    private final Bitmap bitmap;
    private final String path;

    QiniuUploadCallback(SendSecretSmsNew activity, String key, Bitmap bitmap, String path) {
        this.activity = activity;
        this.key = key;
        this.bitmap = bitmap;
        this.path = path;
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
        // The uploading flag is cleared first, so it is reset even if the refresh below throws.
        activity.uploading = false;
        String s = "错误: " + e.getMessage();
        try {
            // The list is rebuilt only when updateSendState returns true; otherwise the shown rows
            // keep their old state.
            if (activity.chatDb.updateSendState(Login.getUid(activity), path, "0")) {
                activity.tempGroupChatMsgDbs.clear();
                // The size is read before messageList.clear() below, which would otherwise make it
                // 0.
                int length = activity.messageList.size();
                activity.tempGroupChatMsgDbs = activity.chatDb.loadMessages(Login.getUid(activity), length, activity.groupId);
                activity.messageList.clear();
                activity.addMessages(activity.tempGroupChatMsgDbs);
                // firstLoad is set to false before the new adapter is built, so later sends call
                // notifyDataSetChanged instead of building another adapter.
                activity.firstLoad = false;
                activity.chatAdapter = new ChatMessageAdapter(
                        activity, activity.messageList,
                        activity.imageGetter, activity.recorder,
                        activity, activity.chatClient,
                        activity.groupId, activity.chatDb,
                        activity.socketClient);
                activity.messageListView.setAdapter(activity.chatAdapter);
                // Selecting position size scrolls the list view to its last row.
                activity.messageListView.setSelection(activity.messageList.size());
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        Toast.makeText(activity, "上传失败！",
                Toast.LENGTH_SHORT).show();
        activity.uploadProgress.setVisibility(View.GONE);
    }

    @Override
    public final void a(JSONObject jsonobject) {
        // The flag is cleared on the JSON path as well as the exception path.
        activity.uploading = false;
        String str = jsonobject.optString("hash", "");
        String key = jsonobject.optString("x:a", "");
        String url = "http://" + SendSecretSmsNew.uploadDomain + "/" + this.key;

        // The activity receives the key given at construction, not a key read from the JSON reply.
        activity.onImageUploaded(this.key, bitmap, path);

        activity.uploadProgress.setVisibility(View.GONE);
    }
}

/*
 * Dispatches the chat screen's messages on this handler's thread, reading and writing the
 * SendSecretSmsNew activity's fields directly. Messages 257 and 378 refill messageList from a
 * loaded list and bind or refresh a ChatMessageAdapter. Message 326 starts a history reload whose
 * list PostHistoryToUiRunnable sends back as 257 to activity.handler, and 257 then rechecks login.
 * Message 327 only rechecks login. Other cases store the upload token, refresh the list, upload a
 * finished voice file or pick a volume image. The firstLoad flag decides whether an adapter is
 * created or only notified.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.ChatMessageAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class SendSecretSmsHandler extends Handler {

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 257:// '\u0101'
                try {
                    // messageList is cleared in place rather than replaced, so an adapter already
                    // built on it still holds the same list object.
                    activity.messageList.clear();
                    List list = (List) msg.obj;
                    activity.addMessages(list);
                    // On the first load the adapter is created and bound; later loads only notify
                    // it, and nothing is bound if firstLoad is false and no adapter exists yet.
                    if (activity.firstLoad) {
                        activity.firstLoad = false;
                        activity.chatAdapter = new ChatMessageAdapter(activity, activity.messageList,
                                activity.imageGetter, activity.recorder, activity, activity.chatClient, activity.groupId,
                                activity.chatDb, activity.socketClient);
                        activity.messageListView.setAdapter(activity.chatAdapter);
                        // Selecting messageList.size() targets the end of the list, e.g. position
                        // 20 when 20 messages were loaded.
                        activity.messageListView.setSelection(activity.messageList.size());
                    } else if (activity.chatAdapter != null) {
                        activity.chatAdapter.notifyDataSetChanged();
                        activity.messageListView.setSelection(activity.messageList.size());
                    }
                } catch (OutOfMemoryError oomerror) {
                    // By this point messageList may already be cleared; System.gc only asks the VM
                    // to collect, and the login check below still runs.
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                (new CheckLoginAfterRefreshThread(this)).start();
                break;

            case 0x146: // 326
                // Announces the refresh with the refresh_doing broadcast before the reload thread
                // starts; the loaded list comes back as message 257.
                activity.sendBroadcast(new Intent("refresh_doing"));
                (new LoadChatHistoryThread(this)).start();
                break;

            case 0x147: // 327
                (new CheckLoginOnFailThread(this)).start();
                break;

            case 329:
                // Stores activity.qiniuToken under the key qiniu_token; commit writes
                // synchronously on this handler's thread.
                SharedPreferences.Editor editStoredToken = activity.preferences.edit();
                String qiniuToken = "qiniu_token";
                String storedToken = activity.qiniuToken;
                editStoredToken.putString(qiniuToken, storedToken).commit();
                break;

            case 0x14b: // 331
                // Unlike 257, this case leaves messageList as it is; after the first load it
                // notifies the adapter and restores selectionPosition instead of jumping to the
                // end.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.chatAdapter = new ChatMessageAdapter(activity, activity.messageList,
                            activity.imageGetter, activity.recorder, activity, activity.chatClient, activity.groupId,
                            activity.chatDb, activity.socketClient);
                    activity.messageListView.setAdapter(activity.chatAdapter);
                } else if (activity.chatAdapter != null) {
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.messageListView.setSelection(activity.selectionPosition);
                }
                break;

            // 333 acts only once recording has finished. It builds <external
            // storage>/beauty/voice/<recordFileName>.amr, e.g. name "a1" gives
            // .../beauty/voice/a1.amr, and uploads it on a worker thread.
            case 0x14d: // 333
                if (activity.recordSent) {
                    try {
                        File path;
                        // getCanonicalPath can throw IOException, which is caught below and means
                        // no upload thread is started.
                        StringBuilder pathStringBuilder = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()
                                .getCanonicalPath()));
                        String pathName = pathStringBuilder.append("/beauty/voice/")
                                .append(activity.recordFileName)
                                .append(".amr")
                                .toString();
                        StringBuilder pathLogStringBuilder = new StringBuilder("path");
                        String pathLogString = pathLogStringBuilder.append(pathName)
                                .toString();
                        String currentCid = activity.chatId;
                        path = new File(pathName);
                        StringBuilder cidLogStringBuilder = new StringBuilder("cid");
                        String cidLogString = cidLogStringBuilder.append(currentCid)
                                .toString();
                        (new SaveVoiceFileThread(this, path)).start();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case 0x14f: // 335
                // pick the volume level image for the current recording volume
                if ((550F < activity.volume) && (activity.volume <= 1600F)) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp2);
                } else if ((1600F < activity.volume) && (activity.volume <= 2100F)) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp3);
                } else if ((2100F < activity.volume) && (activity.volume <= 2600F)) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp4);
                } else if ((2600F < activity.volume) && (activity.volume <= 3600F)) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp5);
                } else if ((3600F < activity.volume) && (activity.volume <= 4100F)) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp6);
                } else if (activity.volume > 4100F) {
                    activity.volumeView.setBackgroundResource(R.drawable.amp7);
                } else {
                    activity.volumeView.setBackgroundResource(R.drawable.amp1);
                }
                break;

            case 0x17a: // 378
                // Rebuilds messageList from the list in msg.obj and always creates a new adapter,
                // unlike 257, which reuses one after the first load.
                activity.messageList.clear();
                List listBackMSgList = (List) msg.obj;
                activity.addMessages(listBackMSgList);
                // Copies loadedCount into shownCount so both counters agree after the reload.
                activity.shownCount = activity.loadedCount;
                // An empty result sets firstLoad, so the next 257 or 331 builds a fresh adapter; a
                // non-empty one clears it, so those cases notify the adapter created here.
                if (activity.messageList.size() <= 0) {
                    activity.firstLoad = true;
                } else {
                    activity.firstLoad = false;
                }
                activity.chatAdapter = new ChatMessageAdapter(activity, activity.messageList,
                        activity.imageGetter, activity.recorder, activity, activity.chatClient, activity.groupId,
                        activity.chatDb, activity.socketClient);
                activity.messageListView.setAdapter(activity.chatAdapter);
                activity.messageListView.setSelection(activity.messageList.size());
                // onHistoryLoaded runs last, after the adapter is bound and the list is scrolled
                // to its end.
                activity.onHistoryLoaded();
                break;

        }
    }

    SendSecretSmsHandler(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    /**
     * The activity whose views and fields every case reads and writes.
     */
    final SendSecretSmsNew activity;
}

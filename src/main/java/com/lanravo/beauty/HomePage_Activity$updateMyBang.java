/*
 * Handles the show_update_dialog broadcast for its owning home activity. It records that an update
 * prompt is due and tells other listeners to refresh. It then stores the APK save path and
 * download URL on the activity and shows the update dialog.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomePage_Activity$updateMyBang extends
        BroadcastReceiver {

    final HomePage_Activity activity;

    public HomePage_Activity$updateMyBang(HomePage_Activity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("show_update_dialog")) {
            // commit() writes synchronously, so the flag is stored before the refresh broadcast
            // below goes out.
            android.content.SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("checkversion_show", true);
            editor.commit();
            Intent refreshChooseIntent = new Intent("refresh_check_version_flag");
            //刷新显示信息
            activity.sendBroadcast(refreshChooseIntent);
            String updateMsg = intent
                    .getStringExtra("updateMsg");
            //apk保存路径
            activity.apkPath = intent.getStringExtra("saveFileName");
            //apk下载地址
            activity.apkUrl = intent.getStringExtra("apkUrl");
            // apkPath and apkUrl are set before the dialog appears; installApk later reads apkPath
            // from the activity.
            HomePage_Activity.showUpdateDialog(activity, context, updateMsg);
        }
    }
}

/*
 * Receives the result of a Sina token check. On true it gets the SinaAuthManager for the task's
 * activity and shares a fixed promotional text. On false it posts AuthExpiredToast to the UI
 * thread.
 */
package com.lanravo.beauty;

import com.lanravo.sina.Callback;
import com.lanravo.sina.SinaAuthManager;

final class SinaAuthCallback5 extends Callback {
	final SinaTokenCheck task;

	SinaAuthCallback5(SinaTokenCheck task) {
        super();
        this.task = task;
    }

    @Override
    public final void onFinishedWithResult(boolean ok) {
        (new StringBuilder(String.valueOf(ok))).append("sina_auth").toString();
        if(ok) {
            // The manager is looked up with the activity that started the check, reached through
            // the task.
            SinaAuthManager manager = SinaAuthManager.getInstance(this.task.activity);
            String text = "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区# http://dl.app.example/app?from=sina";
            manager.shareText(text);
        } else {
            // Posted through runOnUiThread so the toast shows on the UI thread, whichever thread
            // delivers the result.
            this.task.activity.runOnUiThread(new AuthExpiredToast(this));
        }

    }
}

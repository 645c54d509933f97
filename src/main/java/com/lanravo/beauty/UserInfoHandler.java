/*
 * Fills the user profile screen from UserActivity.userInfoMap when it receives message 260; other
 * message codes only reach the base Handler. It writes city, constellation, signature, counters
 * and nickname into their views. It sets the blacklist button and the follow icon from
 * blacklistState and isFollowing. It also loads the avatar through the session helper: a ready
 * bitmap is drawn at once, otherwise AvatarLoadCallback draws it later. An AvatarClickListener is
 * attached so a tap opens the full image.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.lanravo.utils.AppUtils;

/**
 * 显示用户基本信息
 */
final class UserInfoHandler extends Handler {
    final UserActivity activity;

    UserInfoHandler(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 260:
                // Every key read in this case must be present in userInfoMap, because each value
                // is dereferenced with toString or cast directly.
                String city = this.activity.userInfoMap.get("city").toString();
                // An empty city is shown as 未知.
                if (city == null || city.length() <= 0 || "".equals(city)) {
                    this.activity.cityView.setText("未知");
                } else {
                    this.activity.cityView.setText(city);
                }

                String constell = this.activity.userInfoMap.get("constell").toString();
                // constell holds the sign number as a string, from 1 to 12 starting at 白羊座. For
                // example, "5" shows 狮子座, and any other value or an empty string shows 未知.
                if (constell != null && constell.length() > 0) {
                    if ("1".equals(constell)) {
                        this.activity.constellationView.setText("白羊座");
                    } else if ("2".equals(constell)) {
                        this.activity.constellationView.setText("金牛座");
                    } else if ("3".equals(constell)) {
                        this.activity.constellationView.setText("双子座");
                    } else if ("4".equals(constell)) {
                        this.activity.constellationView.setText("巨蟹座");
                    } else if ("5".equals(constell)) {
                        this.activity.constellationView.setText("狮子座");
                    } else if ("6".equals(constell)) {
                        this.activity.constellationView.setText("处女座");
                    } else if ("7".equals(constell)) {
                        this.activity.constellationView.setText("天秤座");
                    } else if ("8".equals(constell)) {
                        this.activity.constellationView.setText("天蝎座");
                    } else if ("9".equals(constell)) {
                        this.activity.constellationView.setText("射手座");
                    } else if ("10".equals(constell)) {
                        this.activity.constellationView.setText("魔羯座");
                    } else if ("11".equals(constell)) {
                        this.activity.constellationView.setText("水瓶座");
                    } else if ("12".equals(constell)) {
                        this.activity.constellationView.setText("双鱼座");
                    } else {
                        this.activity.constellationView.setText("未知");
                    }
                } else {
                    this.activity.constellationView.setText("未知");
                }
                // The signature value is cast, not converted, so it must be a CharSequence or
                // null.
                CharSequence signatureString = (CharSequence) this.activity.userInfoMap.get("signature");
                this.activity.signatureView.setText(signatureString);

                // favorites fills the topic count view and idolnum fills the attention count view.
                this.activity.topicCountView.setText(this.activity.userInfoMap.get("favorites").toString());
                this.activity.attentionCountView.setText(this.activity.userInfoMap.get("idolnum").toString());

                this.activity.nicknameView.setText(this.activity.userInfoMap.get("nickname").toString());
                this.activity.fansCountView.setText(this.activity.userInfoMap.get("fans").toString());


                this.activity.postsView.setText(this.activity.userInfoMap.get("posts").toString());

                String str = this.activity.userInfoMap.get("face").toString();
                // A blacklistState of 0 offers adding to the blacklist and shows the follow icon
                // chosen by isFollowing. Any other value offers removal and shows the refresh
                // icon.
                if (activity.blacklistState == 0) {
                    this.activity.blacklistButton.setText("加入黑名单");
                    this.activity.moreButtonImage.setBackgroundResource(this.activity.isFollowing ? R.drawable.attention_ok : R.drawable.attention);
                } else {
                    this.activity.blacklistButton.setText("取消黑名单");
                    this.activity.moreButtonImage.setBackgroundResource(R.drawable.bottom_refresh);
                }
                // The avatar is loaded only for a non-empty URL that differs from the fixed
                // address compared here. Otherwise the default photo icon is used and no click
                // listener is attached.
                if (str != null && !"".equals(str) && !str.equals("http://api.example")) {
                    // A null return shows the default icon until AvatarLoadCallback receives the
                    // loaded bitmap.
                    Bitmap bImg = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(str, str, new AvatarLoadCallback(this), Boolean.valueOf(false));
                    if (bImg != null) {
                        int w = bImg.getWidth();
                        int h = bImg.getHeight();
                        // The shorter side sets the rounded size. For example, a 300x240 bitmap
                        // gives 240.
                        int size = h > w ? w : h;
                        this.activity.avatarImage.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(bImg, size)));
                    } else {
                        this.activity.avatarImage.setBackgroundResource(R.drawable.icon_myphoto3);
                    }
                    // The avatar URL is handed to AvatarClickListener to name the image it opens
                    // when userInfoMap has no source image.
                    this.activity.avatarImage.setOnClickListener(new AvatarClickListener(this, str));
                } else {
                    this.activity.avatarImage.setBackgroundResource(R.drawable.icon_myphoto3);
                }
                break;
        }
    }
}

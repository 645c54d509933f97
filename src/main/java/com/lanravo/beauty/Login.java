package com.lanravo.beauty;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanravo.utils.AppUtils;

import org.apache.http.client.CookieStore;

/**
 * 登录页面，同时保存当前登录用户的资料与会话 cookie。
 */
public class Login extends BaseActivity {
	public static CookieStore cookieStore;
	public static String province = "";
	public static String city = "";
	public static String tencentAppId = "";

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/** 当前会话的 cookie；进程重启后从本地恢复 */
	public static CookieStore getCookieStore(Context context) {
		if (cookieStore == null) {
			cookieStore = AppUtils.getLocalCookieStore(context);
		}
		return cookieStore;
	}

	public static String getUid(Context context) {
		return prefs(context).getString("uid", "");
	}

	public static String getNickname(Context context) {
		return prefs(context).getString("nickname", "");
	}

	public static String getFace(Context context) {
		return prefs(context).getString("face", "");
	}

	public static void setUid(Context context, String uid) {
		put(context, "uid", uid);
	}

	public static void setNickname(Context context, String nickname) {
		put(context, "nickname", nickname);
	}

	public static void setFace(Context context, String face) {
		put(context, "face", face);
	}

	public static void setFace200(Context context, String face) {
		put(context, "face200", face);
	}

	public static void setSrcFace(Context context, String face) {
		put(context, "srcface", face);
	}

	public static void setSignature(Context context, String signature) {
		put(context, "signature", signature);
	}

	public static void setProvince(Context context, String province) {
		put(context, "province", province);
	}

	public static void setCity(Context context, String city) {
		put(context, "city", city);
	}

	public static void setTaobaoNickname(Context context, String nickname) {
		put(context, "taouid", nickname);
	}

	public static void setGid(Context context, String gid) {
		put(context, "gid", gid);
	}

	public static void setIsRemind(Context context, String isRemind) {
		put(context, "isremind", isRemind);
	}

	public static void setNearShow(Context context, String nearShow) {
		put(context, "nearshow", nearShow);
	}

	/** 用户类型 */
	public static void setType(Context context, String type) {
		put(context, "bbtype", type);
	}

	public static void setIsPhoto(Context context, int isPhoto) {
		prefs(context).edit().putInt("isphoto", isPhoto).commit();
	}

	public static void setBirthday(Context context, long birthday) {
		prefs(context).edit().putLong("bbbirthday", birthday).commit();
	}
}

/*
 * Finishes a QQ login: when the response carries an openid it keeps the id, token and expiry on
 * the release screen and in default preferences, and then, if the user chose Qzone sharing, posts
 * the share request. The share step runs whether or not the login fields were found.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;

/**
 * The parent keeps its activity in release, while this class uses release2 for every read and
 * write.
 */
final class QqLoginCallback extends DefaultUiListener {
	final Release release2;
	QqLoginCallback( Release activity, Release release ){
		// The char argument only selects the parent's char constructor; its value is ignored.
		super( activity, '\0' );
		release2 = release;
	}
	@Override
	protected final void doComplete( JSONObject values ){
		// Without an openid nothing is stored, but the Qzone share check below still runs.
		if ( values.has( "openid" ) ){ //授权成功
			try{
				release2.pendingContent = values.getString( "openid" );
				release2.pendingTitle = values.getString( "access_token" );
				long cur = System.currentTimeMillis();
				// expires_in is in seconds, so "7200" becomes 7,200,000 ms and the stored value is
				// the absolute expiry time in milliseconds since the epoch.
				long expires = Long.parseLong( values.getString( "expires_in" ) ) * 1000;
				cur += expires;
				String key = "tencent_expiresIn";
				SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences( release2 );
				SharedPreferences.Editor edit = pre.edit();
				edit.putString( "tencent_uid", release2.pendingContent );
				edit.putString( "tencent_accessToken", release2.pendingTitle );
				edit.putLong( key, cur );
				// commit writes synchronously; any missing key or a non-numeric expires_in throws
				// before this point and is caught with nothing saved to preferences, though
				// pendingContent may already be set.
				edit.commit();
			}catch ( Exception ex ){
				
			}
		}
		if ( release2.isShareToQzone() ){
			final Bundle params = new Bundle();
			params.putString( "title", "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区#" );
			params.putString( "url", "http://dl.shareapp.example/app?from=qzone" );
			params.putString( "comment", "" );
			params.putString( "summary", "" );
			params.putString( "type", "4" );
			// The reply arrives at a ShareRequestListener tagged "add_share", which shows a toast
			// on success or starts re-authorization.
			release2.tencent.requestAsync("share/add_share", params, 
					   "POST", new ShareRequestListener(release2, 
					  "add_share" ), null);
		}
	}
}

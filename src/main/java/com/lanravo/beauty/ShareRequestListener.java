/*
 * Handles the result of an asynchronous Tencent API request such as the Qzone share: a ret of 0
 * shows a success toast, 100030 starts re-authorization, and both run on the UI thread. Exception
 * callbacks have empty bodies, so failed requests show nothing.
 */
package com.lanravo.beauty;

import android.util.Log;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class ShareRequestListener implements IRequestListener {
    final Release release;
    /**
     * Package-visible because ReAuthTask2 passes it to reAuth.
     */
    String action;
    /**
     * Gates the re-authorization branch.
     */
    private Boolean allowReauth;

	/**
	 * 实例化请求监听器
	 * @param action 请求动作标志
	 */
	public ShareRequestListener( Release activity, String action ){
		// Each instance ends with action set to the argument and allowReauth true; the earlier
		// values are replaced.
		release = activity;
		this.action = "all";
		allowReauth = false;
		this.action = action;
		this.allowReauth = true;
	}

	@Override
	public final void onComplete( JSONObject response, Object state ){
		try{
			// A response without "ret" throws JSONException, handled below by logging the raw
			// response.
			int ret = response.getInt( "ret" );
			// runOnUiThread runs the task at once when already on the UI thread and otherwise
			// posts it there.
			if ( ret == 0 ){
				release.runOnUiThread( new ShareSuccessToast3( this ) );
			}else if ( ( ret == 100030 ) && ( allowReauth ) ){
				//ret为100030时重新授权
				Runnable r = new ReAuthTask2( this );
				// Needs allowReauth true; any other nonzero ret is ignored with no message to the
				// user.
				release.runOnUiThread( r );
			}
		}catch ( JSONException e ){
			e.printStackTrace();
			Log.e( "toddtest", response.toString() );
		}
	}
	@Override
	public final void onIOException( IOException e, Object state ){
	}
	@Override
	public final void onMalformedURLException( MalformedURLException e, Object state ){
	}
	@Override
	public final void onJSONException( JSONException e, Object state ){
	}
	@Override
	public final void onConnectTimeoutException( ConnectTimeoutException e, Object state ){
	}
	@Override
	public final void onSocketTimeoutException( SocketTimeoutException e, Object state ){
	}
	@Override
	public final void onUnknowException( Exception e, Object state ){
	}
	@Override
	public final void onHttpStatusException( HttpStatusException e, Object state ){
	}
	@Override
	public final void onNetworkUnavailableException( NetworkUnavailableException e, Object state ){
	}
}

/*
 * Receives the result of a share request made through the Tencent open SDK for a TopicDetail.
 * onComplete reads the ret code from the JSON response: 0 posts a success toast to the UI thread,
 * 100030 posts a reauthorization with the stored scope, and any other code is ignored. The
 * exception callbacks are all empty, so those failures leave the UI unchanged.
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

final class QqShareListener implements IRequestListener {

    /**
     * scope starts as all but is replaced by s, and canReAuth ends up true for every instance.
     */
    public QqShareListener(final TopicDetail topicdetail, final String s) {
    	super();
        owner = topicdetail;
        scope = "all";
        canReAuth = false;
        scope = s;
        canReAuth = true;
    }

	@Override
	public final void onComplete(final JSONObject response, final Object arg1) {
        try {
            // getInt throws JSONException when ret is missing or not a number; the catch then logs
            // the whole response under devtest.
            final int i = response.getInt("ret");
            switch (i) {
			case 0:
				owner.runOnUiThread(new QzoneShareSuccessToast(this));
				break;
			// Reauthorization runs only while canReAuth is set, and like the toast it is posted
			// through runOnUiThread.
			case 100030:
				if (this.canReAuth) {
				    owner.runOnUiThread(new QqReAuthTask(this));
				}
				break;
			}
        } catch (JSONException e) {
			e.printStackTrace();
			Log.e("devtest", response.toString());
		}
	}
	
	/**
	 * This and the following exception callbacks do nothing, so none of these failures is shown or
	 * logged.
	 */
	@Override
	public final void onHttpStatusException(final HttpStatusException e, final Object arg1) {
	}

	@Override
	public final void onIOException(final IOException e, final Object arg1) {
	}

	@Override
	public final void onJSONException(final JSONException e, final Object arg1) {
	}

	@Override
	public final void onMalformedURLException(final MalformedURLException e, final Object arg1) {
	}

	@Override
	public final void onConnectTimeoutException(final ConnectTimeoutException e, final Object arg1) {
	}

	@Override
	public final void onNetworkUnavailableException(final NetworkUnavailableException e, final Object arg1) {
	}

	@Override
	public final void onSocketTimeoutException(final SocketTimeoutException e, final Object arg1) {
	}
	
	@Override
	public final void onUnknowException(final Exception e, final Object arg1) {
	}

	final TopicDetail owner;
	String scope;
	/**
	 * Boxed flag set in the constructor, so unboxing it in onComplete never meets null.
	 */
	private Boolean canReAuth;
}

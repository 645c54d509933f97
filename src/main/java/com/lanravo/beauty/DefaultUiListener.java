/*
 * Receives results from the Tencent SDK's UI flows: cancel and error only print a marker line,
 * while completion is forwarded to doComplete, which subclasses override.
 */
package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class DefaultUiListener implements IUiListener {
	final Release release;
	private  DefaultUiListener( Release release ){
		this.release = release;
	}
	/**
	 * The byte and char parameters are ignored; they only let callers pick a constructor, and both
	 * paths store the activity.
	 */
	DefaultUiListener( Release activity, byte dummy ){
		this( activity );
	}
	DefaultUiListener( Release activity, char dummy ){
		this( activity );
	}
	@Override
	public void onCancel(){
		System.out.println( "cccccccccc" );
	}
	@Override
	public void onComplete( JSONObject response ){
		doComplete( response );
	}
	protected void doComplete( JSONObject values ){
		System.out.println( "doComplete" );
	}
	@Override
	public void onError( UiError e ){
		System.out.println( "eeeeeeeeeeeee" );
	}
}

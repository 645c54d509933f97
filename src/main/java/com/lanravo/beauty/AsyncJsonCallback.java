/*
 * Adapts the IUiListener callbacks to a TopicDetail. A completed call hands its JSON to
 * doComplete; cancel and error only print a marker line to standard output.
 */
package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class AsyncJsonCallback implements IUiListener {
	final TopicDetail detail;
	
	AsyncJsonCallback(TopicDetail topicDetail){
		detail = topicDetail;
	}

	/**
	 * The byte and char arguments are ignored; both overloads only delegate to the one-argument
	 * constructor.
	 */
	AsyncJsonCallback(TopicDetail topicDetail, byte dummy){
		this(topicDetail);
	}

	AsyncJsonCallback(TopicDetail topicDetail, char dummy){
		this(topicDetail);
	}

	@Override
	public void onCancel() {
		System.out.println("cccccccccc");
	}

	@Override
	public void onComplete(JSONObject arg0) {
		doComplete(arg0);
	}

	@Override
	public void onError(UiError arg0) {
		System.out.println("eeeeeeeeeeeee");
	}

	/**
	 * Hook for subclasses; the base version only prints a line and ignores values.
	 */
	protected void doComplete(JSONObject values) {
		System.out.println("doComplete");
	}
}

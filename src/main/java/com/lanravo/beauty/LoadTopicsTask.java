/*
 * Runnable that calls loadTopics with the activity's bangId and the flag true.
 */
package com.lanravo.beauty;

final class LoadTopicsTask implements Runnable{
	final Topic_list activity;
	
	LoadTopicsTask(Topic_list a){
		activity = a;
	}
	
	@Override
	public final void run() {
		activity.loadTopics(activity.bangId, true);
	}
	
}

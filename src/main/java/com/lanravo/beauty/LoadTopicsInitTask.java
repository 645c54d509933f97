/*
 * Runnable that calls loadTopics with the activity's current bangId and the flag true.
 */
package com.lanravo.beauty;

final class LoadTopicsInitTask implements Runnable{
	final Topic_list activity;
	
	LoadTopicsInitTask(Topic_list l){
		activity = l;
	}

	@Override
	public final void run() {
		activity.loadTopics(activity.bangId, true);
	}
}

/*
 * Background body of a refresh; it calls loadTopics with the activity's current bangId and the
 * flag true.
 */
package com.lanravo.beauty;

final class RefreshListenerTask implements Runnable{
	final RefreshListener listener;
	
	RefreshListenerTask(RefreshListener l){
		listener = l;
	}

	@Override
	public final void run() {
		listener.activity.loadTopics(listener.activity.bangId, true);
	}
}

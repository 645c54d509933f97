/*
 * Runs loadTopics for the current bangId off the UI thread. Only after that returns does it queue
 * NotifyAdapterRunnable onto the UI thread.
 */
package com.lanravo.beauty;

final class LoadTopicsThenNotify implements Runnable{
	final SortItemClickListener listener;
	
	LoadTopicsThenNotify(SortItemClickListener l){
		listener = l;
	}

	@Override
	public final void run() {
		listener.activity.loadTopics(listener.activity.bangId, true);
        listener.activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}
}

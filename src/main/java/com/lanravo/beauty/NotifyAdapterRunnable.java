/*
 * UI-thread step after LoadTopicsThenNotify; it reaches the activity through the task's listener
 * and calls notifyAdapter.
 */
package com.lanravo.beauty;

final class NotifyAdapterRunnable implements Runnable{
	final LoadTopicsThenNotify task;
	
	NotifyAdapterRunnable(LoadTopicsThenNotify t){
		task = t;
	}

	@Override
	public final void run() {
		task.listener.activity.notifyAdapter();
	}
}

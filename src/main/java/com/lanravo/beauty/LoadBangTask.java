/*
 * Runnable that calls loadBangDetails with the activity's bangId as read when run executes.
 */
package com.lanravo.beauty;

final class LoadBangTask implements Runnable{
	final Topic_list activity;
	
	LoadBangTask(Topic_list l){
		activity = l;
	}
	
	@Override
	public final void run() {
		activity.loadBangDetails(activity.bangId);
	}
	
}

/*
 * Saves the current search keyword to the history that matches the shared static search mode.
 */
package com.lanravo.beauty;

final class SearchDispatchTask implements Runnable {
	final SearchActivity activity;
	SearchDispatchTask( SearchActivity activity ){
		this.activity = activity;
	}
	@Override
	public final void run(){
		// Mode 1 is set by the topic option and 3 by the user option; any other value saves
		// nothing.
		if ( SearchActivity.searchMode == 1 ){
			String keyword = activity.keyword;
			activity.saveTopicKeyword( keyword );
		}else if ( SearchActivity.searchMode == 3 ){
			String keyword = activity.keyword;
			activity.saveUserKeyword( keyword );
		}
	}
}

/*
 * Orders CacheEntry objects by timestamp, oldest first.
 */
package com.lanravo.utils;

import java.util.Comparator;

final class EntryTimeComparator implements Comparator {

	/**
	 * 自定义比较器 ：以时间为标准。
	 */
	@Override
	public final int compare(Object object1, Object object2) {
	    CacheEntry index1 = (CacheEntry) object1;
	    CacheEntry index2 = (CacheEntry) object2;

		// Compares explicitly rather than subtracting, so distant long timestamps cannot overflow;
		// arguments that aren't CacheEntry throw ClassCastException.
		return (index1.timestamp > index2.timestamp) ? 1
			: (index1.timestamp == index2.timestamp ? 0 : -1);
	    }
	
	EntryTimeComparator(SessionHelper sessionHelper) {
	    }
	
}

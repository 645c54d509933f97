/*
 * Runnable that asks the Attention it holds to request the follow list for that Attention's own
 * uid, passing false as the flag.
 */
package com.lanravo.beauty;

final class AttentionTask implements Runnable {
	final Attention attention;

	AttentionTask(Attention attention) {
		super();
		this.attention = attention;
	}

	@Override
	public final void run() {
		attention.requestFollowList(attention.uid, Boolean.valueOf(false));
	}
}

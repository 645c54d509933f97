/*
 * Flips the like flag on one reply row in replyItems, moves its likenum by one, then has
 * detailAdapter redraw.
 */
package com.lanravo.beauty;

import java.util.HashMap;

final class ToggleLikeState implements Runnable {
	ToggleLikeState(final TopicDetail owner, final String status, final int position) {
		super();
		this.owner = owner;
		likeState = status;
		this.position = position;
	}

	@Override
	public final void run() {
		// Any status other than 0 counts as already liked and is undone; e.g. status 0 with
		// likenum 7 stores 8 and is_like 1.
		if ("0".equals(likeState)) {
			// 目前没有赞，点击后增加赞，点亮赞标志
			int count = Integer
					.parseInt(((HashMap) owner.replyItems
							.get(position)).get("likenum").toString());
			((HashMap) owner.replyItems.get(position)).put(
					"likenum", count + 1);
			((HashMap) owner.replyItems.get(position)).put(
					"is_like", "1");
			owner.detailAdapter.notifyDataSetChanged();
		} else {
			((HashMap) owner.replyItems.get(position)).put(
					"is_like", "0");
			// likenum is parsed from its string form, so a value written back as an Integer still
			// parses; there is no floor, so 0 becomes -1.
			int count = Integer
					.parseInt(((HashMap) owner.replyItems
							.get(position)).get("likenum").toString());
			((HashMap) owner.replyItems.get(position)).put(
					"likenum", count - 1);
			owner.detailAdapter.notifyDataSetChanged();
		}
	}

	final TopicDetail owner;
	private final String likeState;
	private final int position;
}

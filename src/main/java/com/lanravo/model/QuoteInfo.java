/*
 * Immutable record of one quoted floor in a reply: the floor number, comment id, quoted text and
 * author nickname are fixed by the constructor, read back unchanged through getters, and never
 * checked for null.
 */
package com.lanravo.model;

/**
 * 回复里引用的楼层：楼层号、评论id、被引用的内容和作者昵称。
 */
public final class QuoteInfo {
	private final String floorNum;
	private final String cid;
	private final String content;
	private final String name;

	public QuoteInfo(String floorNum, String cid, String content, String name) {
		this.floorNum = floorNum;
		this.cid = cid;
		this.content = content;
		this.name = name;
	}

	public final String getFloorNum() {
		return floorNum;
	}

	public final String getCid() {
		return cid;
	}

	public final String getContent() {
		return content;
	}

	public final String getName() {
		return name;
	}
}

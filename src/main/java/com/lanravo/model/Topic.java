/*
 * Home-list item built in one constructor call and then only read. Several getters alias one
 * field, so the title, the dateline and the face string each answer two getters, and getSummary is
 * always empty.
 */
package com.lanravo.model;

import android.text.Spanned;

import java.util.ArrayList;

/**
 * 首页帖子列表的一项
 */
public final class Topic {
	String tid;
	String uid;
	String postNo;
	Spanned title;
	String dateline;
	String choice;
	String bname;
	String nickname;
	String face;
	String istop;
	ArrayList<String> images;

	// favorites, comments, picture 列表里不显示
	public Topic(String tid, String uid, String pid, Spanned title, String dateline, String favorites,
			String comments, String picture, String choice, String bname, String nickname, String face,
			String istop, ArrayList<String> thumbnails) {
		// pid is kept as postNo; favorites, comments and picture are accepted but never stored.
		this.tid = tid;
		this.uid = uid;
		this.postNo = pid;
		this.title = title;
		this.dateline = dateline;
		this.choice = choice;
		this.bname = bname;
		this.nickname = nickname;
		this.face = face;
		this.istop = istop;
		// The caller's list object itself is kept, not a copy, and it may be null.
		this.images = thumbnails;
	}

	public String getTid() {
		return tid;
	}

	public String getUid() {
		return uid;
	}

	public String getPostNo() {
		return postNo;
	}

	public CharSequence getTitle() {
		return title;
	}

	// 首页帖子只有标题，内容就是标题
	public CharSequence getContent() {
		return title;
	}

	// 没有摘要
	public String getSummary() {
		return "";
	}

	public String getDateline() {
		return dateline;
	}

	/**
	 * Same raw dateline string as getDateline, with no formatting.
	 */
	public String getTime() {
		return dateline;
	}

	// 精华 "1"
	public String getEssenceFlag() {
		return choice;
	}

	// 置顶/热门 "1"
	public String getHotFlag() {
		return istop;
	}

	// 所在帮
	public String getSource() {
		return bname;
	}

	public String getNickname() {
		return nickname;
	}

	public String getFace() {
		return face;
	}

	public String getFaceUrl() {
		return face;
	}

	public ArrayList<String> getImages() {
		return images;
	}
}

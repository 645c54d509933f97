/*
 * Turns plain text into HTML by escaping markup, then turning escaped word tags into img elements
 * and newlines into br.
 */
package com.lanravo.utils;

public final class HtmlUtils {

	/**
	 * 文字转成Html：表情标签&lt;ef0001ef&gt;变成&lt;img src="ef0001ef"&gt;(图片由ImageGetter按drawable名取)，换行变&lt;br&gt;，其他字符原样显示
	 */
	public static String formatHtml(String text) {
		if (text == null) {
			return "";
		}
		// & is escaped first so later &lt; is not doubled: "a<ef01ef>\nb" becomes a<img
		// src="ef01ef"/><br/>b, and any word in angle brackets, such as <b>, becomes an img too.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replaceAll("&lt;(\\w+)&gt;", "<img src=\"$1\"/>").replace("\n", "<br/>");
	}
}

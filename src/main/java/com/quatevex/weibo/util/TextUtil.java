/*
 * Static string helpers; decode returns its input unchanged when UTF-8 URL decoding throws.
 */
package com.quatevex.weibo.util;

import java.net.URLDecoder;

public class TextUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** URL 编码的文字还原为 UTF-8 文字 */
	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}

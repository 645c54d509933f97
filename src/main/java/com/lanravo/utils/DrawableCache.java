/*
 * Static map from resource id to Drawable that fills on first request and never evicts; init must
 * run before getDrawable, which reads resources on every miss.
 */
package com.lanravo.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * 表情图片缓存：资源id -> Drawable。MainTab.initEmojis 给它资源，取过一次的图片留在缓存里。
 */
public final class DrawableCache {
	static Resources resources;
	private static final HashMap<Integer, Drawable> cache = new HashMap<Integer, Drawable>();

	public static void init(Resources res) {
		resources = res;
	}

	public static Drawable getDrawable(int resId) {
		Drawable d = cache.get(resId);
		if (d == null) {
			// Every later caller for this id gets this same Drawable instance.
			d = resources.getDrawable(resId);
			cache.put(resId, d);
		}
		return d;
	}
}

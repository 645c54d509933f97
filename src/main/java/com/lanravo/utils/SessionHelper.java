/*
 * Loads images asynchronously into two cache levels: a BitmapLruCache in memory, built with an
 * eighth of the maximum heap, and files under beauty/pic/ on external storage named by Md5Util.md5
 * of the url. loadBitmap answers from memory at once, otherwise starts one thread per url that
 * reads the disk file or downloads it, decodes it and posts the result to callback on the main
 * thread. The synchronized loading and failed sets are shared with those threads and hold
 * in-flight urls and keys whose load failed.
 */
package com.lanravo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 异步加载图片：内存缓存 + SD卡缓存，下载完成后在主线程回调。
 */
public class SessionHelper {
	private static final String CACHE_DIR = "beauty/pic/";
	private static final int MAX_DISK_FILES = 300;

	private final BitmapLruCache memoryCache = new BitmapLruCache(
			(int) (Runtime.getRuntime().maxMemory() / 8));
	private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
	private final Set<String> failed = Collections.synchronizedSet(new HashSet<String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 取图片：内存中有就直接返回，否则返回 null，在后台从SD卡或网络加载后回调 callback。
	 */
	public Bitmap loadBitmap(final String url, final String key, final ImageCallback callback, Boolean flag) {
		Bitmap bitmap = memoryCache.get(key);
		// Returns the cached bitmap or null at once; null also comes back without any callback
		// when the url is empty or already loading, so only the first caller for a url is called
		// back.
		if (bitmap != null || url == null || url.length() == 0 || !loading.add(url)) {
			return bitmap;
		}
		new Thread() {
			public void run() {
				String name = Md5Util.md5(url);
				File file = new File(Environment.getExternalStorageDirectory(), CACHE_DIR + name);
				Bitmap result = null;
				// A cached file is used without downloading; a non-negative downloadImage result
				// is taken as the file being written.
				if (file.exists() || new ImageDownloader().downloadImage(url, CACHE_DIR, name, url) >= 0) {
					result = decodeFile(file);
				}
				// Removed before the callback is posted, so a request made from the callback
				// starts a fresh load.
				loading.remove(url);
				if (result == null) {
					failed.add(key);
					// A file that failed to decode is deleted so the next load downloads it again.
					file.delete();
				} else {
					failed.remove(key);
					memoryCache.put(key, result);
					trimDiskCache(file.getParentFile());
				}
				final Bitmap loaded = result;
				handler.post(new Runnable() {
					public void run() {
						// Runs on the main thread even when loaded is null, so callers must handle
						// a failed load.
						callback.onImageSaved(loaded, key, url);
					}
				});
			}
		}.start();
		return null;
	}

	/** 经文件流解码（不走文件描述符） */
	private static Bitmap decodeFile(File file) {
		try (FileInputStream in = new FileInputStream(file)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public Bitmap loadImage(String url, String key, ImageCallback callback, Boolean flag) {
		return loadBitmap(url, key, callback, flag);
	}

	/** 加载失败过的图片不再重试 */
	public boolean isLoadFailed(String key) {
		return failed.contains(key);
	}

	/** 该地址是否还在下载中；clearCache 后正在进行的下载会提前结束 */
	public boolean isLoading(String url) {
		return loading.contains(url);
	}

	/** 取消正在进行的下载并清空内存缓存 */
	public void clearCache() {
		loading.clear();
		// Emptying loading lets a new request for a url that is still downloading start a second
		// thread.
		memoryCache.evictAll();
	}

	/** SD卡缓存超过上限时删掉最早的文件 */
	private void trimDiskCache(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null || files.length <= MAX_DISK_FILES) {
			return;
		}
		List<CacheEntry> entries = new ArrayList<CacheEntry>();
		for (File f : Arrays.asList(files)) {
			// Each lastModified is read once here, so the sort works on fixed values.
			entries.add(new CacheEntry(f, f.lastModified()));
		}
		Collections.sort(entries, new EntryTimeComparator(this));
		// Deletes the first count-minus-300 entries in EntryTimeComparator order: 305 files lose
		// 5.
		for (int i = 0; i < entries.size() - MAX_DISK_FILES; i++) {
			entries.get(i).file.delete();
		}
	}
}

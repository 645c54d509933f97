/*
 * Static helpers with no instance state: device and network details, cookie persistence, login
 * cleanup, reverse geocoding, file and bitmap utilities, and time formatting. saveCookies and
 * getLocalCookieStore form a pair over the cookies preference file, one writing a tab-separated
 * line per cookie and the other parsing those lines back into a BasicCookieStore; clearLoginData
 * wipes that file together with the login keys. decodeSampledBitmap takes its sample size from
 * calculateInSampleSize, and formatTime falls back to formatDate, both going through toMillis.
 */
package com.lanravo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.File;
import java.io.InputStream;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class AppUtils
{
	/**
	 * Preference keys that clearLoginData removes from the default preferences; a key added here
	 * is cleared on logout.
	 */
	private static final String[] LOGIN_KEYS = { "isNeedAutoLogin", "loginType", "userName", "password", "uid", "nickname", "face" };

	public static boolean isNetworkAvailable(Context ctx) throws SocketException
	{
		NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Only a connected active network counts; one still connecting gives false.
		return info != null && info.isConnected();
	}

	/** 版本名，取不到时为 null */
	public static String getVersionName(Context ctx)
	{
		try
		{
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (Exception e)
		{
			return null;
		}
	}

	public static String getAppChannel(Context ctx)
	{
		// Fixed channel string; ctx is not consulted.
		return "aBaidu";
	}

	/** imei；无权限时用 ANDROID_ID，再不行用本机生成并保存的 id（同步：几个线程同时取时只生成一个） */
	public static synchronized String getDeviceId(Context ctx)
	{
		String id = null;
		try
		{
			// Any exception here just falls through to the ANDROID_ID source.
			id = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e)
		{
		}
		if (id == null || id.length() == 0)
			id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id == null || id.length() == 0)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
			id = prefs.getString("device_id", null);
			if (id == null)
			{
				// 32 hex characters once the hyphens are removed; committed at once so later calls
				// reuse the same id.
				id = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("device_id", id).commit();
			}
		}
		return id;
	}

	public static String getMacAddress(Context ctx)
	{
		try
		{
			// Empty string when any step of the lookup throws.
			return ((WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		} catch (Exception e)
		{
			return "";
		}
	}

	public static String getDeviceModel()
	{
		return Build.MODEL;
	}

	public static String getVendor()
	{
		return Build.MANUFACTURER;
	}

	public static String getOsVersion()
	{
		return Build.VERSION.RELEASE;
	}

	/** 保存会话 cookie：每行 name\tvalue\tdomain\tpath\t过期毫秒(0 为会话) */
	public static void saveCookies(Context ctx, CookieStore store)
	{
		if (store == null)
			return;
		StringBuilder sb = new StringBuilder();
		for (Cookie c : store.getCookies())
		{
			Date d = c.getExpiryDate();
			// A missing domain or path is written as the text null, which getLocalCookieStore
			// reads back as unset, and a missing expiry as 0: sid=ab for .example.com, path /, no
			// expiry becomes sid\tab\t.example.com\t/\t0.
			sb.append(c.getName()).append('\t').append(c.getValue()).append('\t').append(c.getDomain()).append('\t')
					.append(c.getPath()).append('\t').append(d == null ? 0 : d.getTime()).append('\n');
		}
		// Replaces the whole stored list each time, so cookies gone from the store vanish from
		// storage too.
		ctx.getSharedPreferences("cookies", 0).edit().putString("cookies", sb.toString()).commit();
	}

	public static CookieStore getLocalCookieStore(Context ctx)
	{
		BasicCookieStore store = new BasicCookieStore();
		// An empty preference splits into one empty line, which the length check skips, so no
		// saved cookies gives an empty store.
		for (String line : ctx.getSharedPreferences("cookies", 0).getString("cookies", "").split("\n"))
		{
			String[] f = line.split("\t", -1);
			if (f.length < 5)
				continue;
			BasicClientCookie c = new BasicClientCookie(f[0], f[1]);
			if (!"null".equals(f[2]))
			{
				c.setDomain(f[2]);
				c.setAttribute(ClientCookie.DOMAIN_ATTR, f[2]);
			}
			if (!"null".equals(f[3]))
				c.setPath(f[3]);
			long t = Long.parseLong(f[4]);
			// Zero, written for session cookies, leaves the restored cookie without an expiry.
			if (t > 0)
				c.setExpiryDate(new Date(t));
			store.addCookie(c);
		}
		return store;
	}

	/** 退出登录：清掉 cookie 和登录信息 */
	public static void clearLoginData(Context ctx)
	{
		// The cookie file and the login keys are both cleared; exitLogin is set true in the same
		// commit as the key removals.
		ctx.getSharedPreferences("cookies", 0).edit().clear().commit();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		for (String key : LOGIN_KEYS)
			editor.remove(key);
		editor.putBoolean("exitLogin", true).commit();
	}

	/** 定位所在的 "省,市"（系统的地址解析）；没有定位或解析不出时为 null */
	public static String getPlace(Context ctx, com.baidu.location.BDLocation location)
	{
		if (location == null)
			return null;
		try
		{
			// Asks the platform Geocoder, with the Chinese locale, for at most one address.
			java.util.List<android.location.Address> list = new android.location.Geocoder(ctx, Locale.CHINA)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			// Result is province then city joined by a comma; an empty result or any geocoder
			// exception gives null.
			if (list != null && !list.isEmpty())
				return list.get(0).getAdminArea() + "," + list.get(0).getLocality();
		} catch (Exception e)
		{
		}
		return null;
	}

	/** 按 key 升序 */
	public static Map.Entry[] sortEntries(Hashtable<String, String> table)
	{
		// TreeMap orders by natural String order: {b=2, a=1} becomes [a=1, b=2].
		return new TreeMap<String, String>(table).entrySet().toArray(new Map.Entry[0]);
	}

	public static boolean isValidEmail(String email)
	{
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean hasSdCard()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getFolderSize(File file)
	{
		File[] files = file.listFiles();
		// listFiles is null for a plain file, so that file's length is counted; a missing path
		// counts 0.
		if (files == null)
			return file.length();
		long size = 0;
		for (File f : files)
			size += getFolderSize(f);
		return size;
	}

	public static boolean deleteDir(String path)
	{
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				deleteDir(f.getPath());
		// True also when the directory was already absent; contents go first because delete fails
		// on a non-empty directory.
		return dir.delete() || !dir.exists();
	}

	public static boolean copyFile(File from, File to)
	{
		try
		{
			// Overwrites an existing target; any exception, such as a missing source, gives false.
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e)
		{
			return false;
		}
	}

	/** 建好上级目录 */
	public static File prepareFile(String path)
	{
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null)
			dir.mkdirs();
		return file;
	}

	public static File getExistingFile(String path)
	{
		File file = new File(path);
		return file.isFile() ? file : null;
	}

	/** 把选中的图片复制到 path，失败为 null */
	public static String saveImageFromUri(Activity activity, String path, Uri uri)
	{
		try (InputStream in = activity.getContentResolver().openInputStream(uri))
		{
			// Target folders are created first and an existing file is overwritten;
			// try-with-resources closes the input stream.
			Files.copy(in, prepareFile(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
			// Returns null also when the copy produced an empty file.
			return prepareCapturedImage(path);
		} catch (Exception e)
		{
			return null;
		}
	}

	/** 拍照写好的文件，空或不存在为 null */
	public static String prepareCapturedImage(String path)
	{
		File file = getExistingFile(path);
		return file != null && file.length() > 0 ? path : null;
	}

	public static Bitmap decodeBitmap(String path)
	{
		try
		{
			// Only OutOfMemoryError is caught and turned into null; BitmapFactory itself returns
			// null for an undecodable file.
			return BitmapFactory.decodeFile(path);
		} catch (OutOfMemoryError e)
		{
			return null;
		}
	}

	public static int dipToPx(Context ctx, float dip)
	{
		// Adding 0.5 rounds to nearest: 3 dip at density 1.5 is 4.5 + 0.5 = 5 px.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void hideKeyboard(Activity activity)
	{
		View view = activity.getCurrentFocus();
		// With nothing focused, the decor view supplies the window token.
		if (view == null)
			view = activity.getWindow().getDecorView();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** 标题栏等的背景图 */
	public static void setBackgroundImage(Context ctx, int resId, View view)
	{
		// ctx is unused, and a null view is skipped.
		if (view != null)
			view.setBackgroundResource(resId);
	}

	public static Bitmap getRoundedBitmap(Bitmap bitmap, float radius)
	{
		// The output stays transparent outside the rounded rectangle, since a new ARGB_8888 bitmap
		// starts clear and only the rect is painted with the source as shader.
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return out;
	}

	/** 等比缩放到给定宽度 */
	public static Bitmap scaleToWidth(Bitmap bitmap, int width)
	{
		if (width <= 0 || bitmap.getWidth() <= 0)
			return bitmap;
		// Height is scaled in integer math with a floor of 1: 400x300 to width 200 gives 200x150.
		return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
	}

	/** 2 的幂，使图片不超过 reqWidth x reqHeight */
	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight)
	{
		int size = 1;
		// Doubles until both sides fit: 3000x2000 against 1024x1024 goes 1, 2, 4, where 750x500
		// fits, so 4.
		while (width / size > reqWidth || height / size > reqHeight)
			size *= 2;
		return size;
	}

	public static int calculateInSampleSize(int width, int height)
	{
		return calculateInSampleSize(width, height, 1024, 1024);
	}

	/** 读图片文件，缩小到不超过 1024x1024；config 为 null 时用默认格式 */
	public static Bitmap decodeSampledBitmap(String path, Bitmap.Config config)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		// The first pass fills only outWidth and outHeight without allocating pixels; the second
		// decodes with the computed sample size.
		BitmapFactory.decodeFile(path, opt);
		opt.inJustDecodeBounds = false;
		if (config != null)
			opt.inPreferredConfig = config;
		opt.inSampleSize = calculateInSampleSize(opt.outWidth, opt.outHeight);
		return BitmapFactory.decodeFile(path, opt);
	}

	/** 秒或毫秒 → 毫秒 */
	private static long toMillis(long time)
	{
		// Values under 1e11 are taken as seconds: 1400000000 becomes 1400000000000 ms, while a
		// millisecond timestamp passes through unchanged.
		return time < 100000000000L ? time * 1000 : time;
	}

	public static String formatDate(long time)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(toMillis(time)));
	}

	/** 刚刚 / N分钟前 / N小时前，再早为日期 */
	public static String formatTime(long time)
	{
		// A time in the future gives negative minutes and so 刚刚.
		long minutes = (System.currentTimeMillis() - toMillis(time)) / 60000;
		if (minutes < 1)
			return "刚刚";
		if (minutes < 60)
			return minutes + "分钟前";
		// 90 minutes gives 1小时前 by integer division; from 1440 minutes on the full date is shown.
		if (minutes < 1440)
			return minutes / 60 + "小时前";
		return formatDate(time);
	}
}

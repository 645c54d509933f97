/*
 * picDir and msgPicPath are relative to external storage; tempPicFile and msgPicDir are absolute
 * paths fixed at class load.
 */
package com.lanravo.utils;

import android.os.Environment;

public final class StoragePaths {
	public static String picDir = "/beauty/pic/";
	public static String tempPicFile = Environment.getExternalStorageDirectory() + "/beauty/temp_pic.jpg";
	public static String msgPicDir = Environment.getExternalStorageDirectory() + "/beauty/msgPic";
	public static String msgPicPath = "/beauty/msgPic";
}

/*
 * Reads a whole file with one read call into a buffer sized from File.length and decodes the bytes
 * read as UTF-8.
 */
package com.lanravo.utils;

import java.io.File;
import java.io.FileInputStream;

/**
 * 读取文本文件，TextFileWriter 的对应类。
 */
public class FileUtil2 {

	/** 读出整个文件；文件不存在或读取失败时返回 null */
	public String readFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int n = in.read(data);
			in.close();
			// An empty file reads 0 bytes and gives the empty string, not null.
			return n <= 0 ? "" : new String(data, 0, n, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}

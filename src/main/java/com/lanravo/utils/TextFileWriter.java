/*
 * Replaces the file at path with the string, using the platform default charset.
 */
package com.lanravo.utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public final class TextFileWriter {
	public static void writeToFile(String path, String str) {
		PrintWriter out = null;
		try {
			out = new PrintWriter(new FileOutputStream(path, false));
			out.write(str);
			out.flush();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Errors are printed, not thrown, so callers can't tell whether the write succeeded.
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex, or null for null input.
 */
package com.lanravo.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util
{
	/**
	 * Md5加密
	 */
	
	public static String md5(String strResult)
	{
		try
		{

			if (strResult == null)
			{
				return null;
			}
		
			MessageDigest digest = MessageDigest.getInstance("MD5");

			try
			{
				digest.update(strResult.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}

			byte[] bytes = digest.digest();
			// Signum 1 keeps the value non-negative. toString drops leading zeros, so a digest
			// starting 0x0f gives 31 characters, which are padded back to "0f…".
			BigInteger bigInt = new BigInteger(1, bytes);
			strResult = bigInt.toString(16);
			if ((strResult.length() % 2) != 0)
				strResult = "0" + strResult;

			return strResult;

		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return null;

	}
}

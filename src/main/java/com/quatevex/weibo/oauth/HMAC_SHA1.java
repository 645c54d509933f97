/*
 * Computes a raw HMAC-SHA1 digest of a text under a key, with both turned into bytes as US-ASCII.
 */
package com.quatevex.weibo.oauth;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC_SHA1
{
  public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey)
    throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException
  {
    Mac mac = Mac.getInstance("HmacSHA1");
    SecretKeySpec secret = new SecretKeySpec(encryptKey.getBytes("US-ASCII"), "HmacSHA1");

    mac.init(secret);
    // Returns the 20 digest bytes unencoded; any character outside US-ASCII becomes '?' before
    // hashing.
    byte[] digest = mac.doFinal(encryptText.getBytes("US-ASCII"));
    return digest;
  }
}

/*
 * Supplies the signing value from a system property, or an empty string when it is unset.
 */
package com.lanravo.utils;

/**
 * 请求签名用的密钥。密钥不在代码中：从设置 beauty.sign.key 读取，替代服务器用同一个设置。
 */
public class Num {

	public String getNum() {
		return System.getProperty("beauty.sign.key", "");
	}
}

/*
 * Returns the 32-character lowercase hex MD5 digest of a string, via Commons Codec.
 */
package com.obvalor.dgt;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Utils {
	public static String getMD5(String s){
		return DigestUtils.md5Hex(s);
	}
}

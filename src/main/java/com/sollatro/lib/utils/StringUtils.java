/*
 * Null-tolerant string checks; trim returns null for null.
 */
package com.sollatro.lib.utils;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static String trim(String s) {
		return s == null ? null : s.trim();
	}
}

/*
 * Null-safe emptiness test: true for null or a zero-length string.
 */
package com.dralarex.frame.utils;

public class CheckUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}

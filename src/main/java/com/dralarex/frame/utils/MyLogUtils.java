/*
 * Static helpers that hand a tag and message straight to Android's Log.
 */
package com.dralarex.frame.utils;

import android.util.Log;

public class MyLogUtils {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}

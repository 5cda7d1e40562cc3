/*
 * URL and parameter map for one request, read by HttpTask; the map is held by reference, so
 * changes made before the request runs are sent.
 */
package com.dralarex.frame.freamwork.http;

import android.content.Context;

import java.util.HashMap;

/**
 * 一次请求的地址与参数
 */
public class RequestObject {

	private final String url;
	private final HashMap<String, String> params;

	public RequestObject(Context context, String url, HashMap<String, String> params) {
		this.url = url;
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public HashMap<String, String> getParams() {
		return params;
	}
}

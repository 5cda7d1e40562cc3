/*
 * Runs one GET or POST per start call on a new thread. Parameters are form-encoded once; GET
 * appends them to the URL and POST writes them as the body. The body of any response is read as
 * UTF-8 and passed to doHttpResponse, error statuses included; only an IOException leads to
 * onError, and both callbacks run on the background thread.
 */
package com.dralarex.frame.freamwork.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 在后台线程发出请求, 把响应内容(不论状态码)交给监听器; 没有响应时回调onError
 */
public class HttpTask {

	public static final int REQUEST_TYPE_GET = 0;
	public static final int REQUEST_TYPE_POST = 1;

	public void start(final RequestObject request, final int type, final IHttpResponseListener listener, Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					body = execute(request, type);
				} catch (IOException e) {
					listener.onError(e.toString());
					return;
				}
				listener.doHttpResponse(body);
			}
		}).start();
	}

	private String execute(RequestObject request, int type) throws IOException {
		String query = encode(request.getParams());
		String url = request.getUrl();
		if (type == REQUEST_TYPE_GET && !query.isEmpty()) {
			// The query is joined with what the URL already has: "a?x=1" plus "k=v" gives
			// "a?x=1&k=v", and "a" gives "a?k=v".
			url += (url.contains("?") ? "&" : "?") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(HttpHelper.CONNECT_TIMEOUT);
		conn.setReadTimeout(HttpHelper.CONNECT_TIMEOUT);
		if (type == REQUEST_TYPE_POST) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(query.getBytes("UTF-8"));
			out.close();
		}
		// Statuses of 400 and above are read from the error stream; if that is null the loop reads
		// nothing and the body is "".
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; in != null && (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		conn.disconnect();
		return bytes.toString("UTF-8");
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Null values are dropped: {a:"1", b:null, c:"x y"} gives "a=1&c=x+y", with pairs in
			// HashMap order.
			if (entry.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}

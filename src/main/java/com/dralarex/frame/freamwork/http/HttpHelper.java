/*
 * Holds the server base address, a token string, a connect timeout and the relative paths of the
 * v1 REST endpoints used by the app.
 */
package com.dralarex.frame.freamwork.http;

public class HttpHelper {
	/**
	 * In milliseconds: 30 × 1000 = 30000, that is 30 seconds.
	 */
	public static final int CONNECT_TIMEOUT = 30 * 1000; // 连接超时时间
	
	public static final String IP="http://203.0.113.10:10022";
	public static final String TOKEN="YOUR_API_TOKEN";
	

	public static final String LOGIN = "/v1/users/signin";
	public static final String REGISTER = "/v1/users/send_verification_token";
	/**
	 * Paths ending in "?" expect a query string appended directly, so the appended text must not
	 * begin with another "?".
	 */
	public static final String SETREGISTER = "/v1/users/signup?";
	public static final String OPENYUYUE = "/v1/bookings/open"; // 打开预约
	/**
	 * GETSTUDENT further down holds this same path.
	 */
	public static final String SELECTXUEYUAN="/v1/bookings/select_members";//选择学员
	public static final String YUYUE="/v1/bookings/coach";//验证预约
	public static final String ADDXUEYUAN="/v1/bookings/add_member?";//添加学员
	public static final String DATA="/v1/data/export";
	public static final String GETNAME="/v1/data/table_names";
	public static final String CLOSEYUYUE="/v1/bookings/close?";
	public static final String CITY="/v1/cities";
	public static final String SEARCH="/v1/cities/search";
	public static final String GETSTUDENT="/v1/bookings/select_members";
	public static final String SIGNOUT="/v1/users/signout?";
}

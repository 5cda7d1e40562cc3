/*
 * Callback pair that receives either the response body as text or an error reason.
 */
package com.dralarex.frame.freamwork.http;

public interface IHttpResponseListener {
	void doHttpResponse(String info);
	void onError(String reason);
}

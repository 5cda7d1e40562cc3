/*
 * Sends coach login and logout requests through HttpTask and reports each outcome with
 * BaseLogic.sendMessage under a FusionMessage code. Login uses GET with the mobile number,
 * password, user type and a fixed token. It reports a LoginVo when JsonUtil.getJsonlogin can parse
 * the reply, and otherwise the error text from getJsonforError. Signout POSTs the auth token and
 * reports the reply's "message" or "error" field, chosen by JsonUtil.isResultOk. The stored
 * Context goes both into each RequestObject and into HttpTask.start.
 */
package com.dralarex.aijiabao_teacher.logic.loginlogic.impl;

import android.content.Context;
import android.util.Log;

import com.dralarex.aijiabao_teacher.logic.loginlogic.ILogin_logic;
import com.dralarex.aijiabao_teacher.model.vo.LoginVo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.http.HttpTask;
import com.dralarex.frame.freamwork.http.IHttpResponseListener;
import com.dralarex.frame.freamwork.http.RequestObject;
import com.dralarex.frame.freamwork.logic.BaseLogic;
import com.dralarex.frame.utils.JsonUtil;
import com.dralarex.frame.utils.MyLogUtils;

import java.util.HashMap;

/**
 * <p>功能: 账号登录模块实现类</p>
 */
public class Login_logic  extends BaseLogic implements ILogin_logic {

    /**
     * Used only by signout's response log; login logs under the tag "login".
     */
    private String TAG = "Login_logic";

    private Context context;

    public Login_logic(Context context) {
        this.context = context;
    }

    /**
     * 登录逻辑实现
     * @param username 账号
     * @param password 密码
     */
    @Override
    public void login(String username, final String password) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "<API_TOKEN>");
        // The user type is fixed, so this logic always signs in as a coach.
        params.put("user_type", "coach");
        params.put("mobile", username);
        params.put("password", password);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/users/signin", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_GET, new IHttpResponseListener() {
			
			@Override
			public void onError(String str) {
				// Failure text from the HTTP layer is passed on unchanged, under a code separate
				// from LOGIN_FAIL, which is used for a server reply that does not parse.
				sendMessage(FusionMessage.LOGIN_ERRSTR, str);
			}
			
			
			@Override
			public void doHttpResponse(String str) {
				LoginVo loginvo;
				String error;
				// A non-null result from getJsonlogin is what marks a successful login; no other
				// status field is checked.
				if(JsonUtil.getJsonlogin(str) != null){
					Log.d("login", str);
					loginvo = JsonUtil.getJsonlogin(str);
					sendMessage(FusionMessage.LOGIN_SUCESS, loginvo);
				}else{
					Log.d("login", str);
					// Any reply that getJsonlogin cannot turn into a LoginVo is treated as a
					// failure, and only its error text is sent on.
					error = JsonUtil.getJsonforError(str);
					sendMessage(FusionMessage.LOGIN_FAIL, error);
				}
		
			}
		},context);
    }

    /**
     * 注销逻辑实现
     * @param auth_token 权限校验码
     */
    @Override
    public void signout(String auth_token) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "<API_TOKEN>");
        params.put("auth_token", auth_token);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/users/signout?", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {

			@Override
			public void onError(String str) {
				sendMessage(FusionMessage.SIGNOUT_ERR_MSG, str);
			}
			
		    @Override
		    public void doHttpResponse(String str) {
				MyLogUtils.i(TAG, str);
				// Which key is read depends on isResultOk, so an OK reply sends its "message" and
				// any other reply sends its "error".
				if (JsonUtil.isResultOk(str)) {
	                sendMessage(FusionMessage.SIGNOUT_OK_MSG, JsonUtil.getJsonKey(str, "message"));
				} else {
					sendMessage(FusionMessage.SIGNOUT_ERR_MSG, JsonUtil.getJsonKey(str, "error"));
				}
		    }
		},context);
    } 
}

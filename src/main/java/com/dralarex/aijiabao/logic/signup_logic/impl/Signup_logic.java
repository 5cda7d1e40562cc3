/*
 * Runs the signup flow as two POST requests through HttpTask and reports each outcome by calling
 * sendMessage from BaseLogic with a FusionMessage code. signup asks the server to send a
 * verification code to a mobile number. setsignup then submits the mobile number, password and
 * that code. Neither method returns a value. Callers learn the result only from the messages
 * posted in the response listeners, which arrive after the call has returned.
 */
package com.dralarex.aijiabao.logic.signup_logic.impl;

import android.content.Context;
import android.util.Log;

import com.dralarex.aijiabao.logic.signup_logic.ISignup_logic;
import com.dralarex.aijiabao_teacher.model.SignupInfo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.http.HttpTask;
import com.dralarex.frame.freamwork.http.IHttpResponseListener;
import com.dralarex.frame.freamwork.http.RequestObject;
import com.dralarex.frame.freamwork.logic.BaseLogic;
import com.dralarex.frame.utils.JsonUtil;

import java.util.HashMap;

public class Signup_logic extends BaseLogic implements ISignup_logic {
    /**
     * Context passed both to every RequestObject and to HttpTask.start.
     */
    private Context mcontext;
    public Signup_logic(Context context)
    {
        this.mcontext=context;
    }
    @Override
    public void signup(String phone) {
			String url="http://203.0.113.10:10022/v1/users/send_verification_token";
			HashMap<String,String> map=new HashMap<>();
			map.put("token","YOUR_API_TOKEN");
			map.put("mobile",phone);
			RequestObject request=new RequestObject(mcontext,url,map);
			new HttpTask().start(request, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {
				@Override
				public void onError(String errStr) {
					sendMessage(FusionMessage.SETREGISTER_FALI, errStr);
				}

				@Override
				public void doHttpResponse(String json) {
					// A non-null result means the server body carried an error text, which is
					// forwarded as the message payload.
					String st = JsonUtil.getJsonforError(json);
					if (st != null) {
						sendMessage(FusionMessage.SETREGISTER_FALI, st);
					}
				}
			},mcontext);
    }

    @Override
    public void setsignup(SignupInfo sf) {
			String url="http://203.0.113.10:10022/v1/users/signup?";
			HashMap<String,String> map=new HashMap<>();
			map.put("token","YOUR_API_TOKEN");
        map.put("mobile",sf.getPhone());
        map.put("password",sf.getPassword());
        map.put("verification_token",sf.getCode());
			RequestObject requestObject=new RequestObject(mcontext,url,map);
        new HttpTask().start(requestObject, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {
            @Override
            public void onError(String errStr) {
                // Transport failures use SETREGISTER_ERSAR, a different code from the FALI sent
                // for server-side rejections.
                sendMessage(FusionMessage.SETREGISTER_ERSAR, errStr);
            }

            @Override
            public void doHttpResponse(String json) {
                String st= JsonUtil.getJsonforError(json);
                // Success is judged only by whether both id and auth_token come back as a
                // non-empty array. The error text read on the previous line is used only on the
                // failure branch.
                String[] str=JsonUtil.getJsonforKey(json,"id","auth_token");
                if(str!=null && str.length!=0) {
                    // The success payload is a fixed text telling the user to log in. The returned
                    // id and token are not kept here.
                    sendMessage(FusionMessage.SETREGISTER_SUCESS, "注册成功，请登录");
                }else
                {Log.d("insert",st.toString());
                    sendMessage(FusionMessage.SETREGISTER_FALI, st);
                }
            }
        },mcontext);

    }

}

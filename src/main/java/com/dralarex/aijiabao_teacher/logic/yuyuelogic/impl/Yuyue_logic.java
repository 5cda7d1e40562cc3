/*
 * Handles a coach's booking calendar: it queries the open times for a training item, and closes or
 * opens booking periods. Each method builds a parameter map with the fixed token and auth token,
 * then runs an HttpTask and turns the reply into a FusionMessage. coach GETs the times and parses
 * them into a YuyueVo. close and open POST, and both leave out booking_period when it is null. The
 * two read the reply keys in opposite order: close reports success when "message" is present, and
 * open reports failure when "error" is present. So a reply carrying both keys gives CLOSE_SUCESS
 * from close but OPEN_FAIL from open.
 */
package com.dralarex.aijiabao_teacher.logic.yuyuelogic.impl;

import android.content.Context;
import android.util.Log;

import com.dralarex.aijiabao_teacher.logic.yuyuelogic.IYuyue_logic;
import com.dralarex.aijiabao_teacher.model.vo.YuyueVo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.http.HttpTask;
import com.dralarex.frame.freamwork.http.IHttpResponseListener;
import com.dralarex.frame.freamwork.http.RequestObject;
import com.dralarex.frame.freamwork.logic.BaseLogic;
import com.dralarex.frame.utils.JsonUtil;

import java.util.HashMap;

/**
 * <p>功能: 预约模块逻辑实现类</p>
 */
public class Yuyue_logic extends BaseLogic implements IYuyue_logic {

    /**
     * Used for every request here, in both RequestObject and HttpTask.start.
     */
    private Context context;

    public Yuyue_logic(Context context) {
        this.context = context;
    }

    /**
     * 查询开放时间逻辑实现
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     */
    @Override
    public void coach(String auth_token, String training_item_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "<API_TOKEN>");
        params.put("auth_token", auth_token);
        params.put("training_item_id", training_item_id);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/bookings/coach", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_GET, new IHttpResponseListener() {

            @Override
            public void onError(String str) {
                sendMessage(FusionMessage.YUYUE_ERRSTR, str);
            }

            @Override
            public void doHttpResponse(String str) {
                YuyueVo yuyuevo;
                // A null YuyueVo is the only failure signal checked; in that case the reply's
                // "error" value is sent with YUYUE_FAIL.
                yuyuevo = JsonUtil.getJsonYuyue(str);
                if (yuyuevo != null) {
                    sendMessage(FusionMessage.YUYUE_SUCESS, yuyuevo);
                }else{
                    String errMessage = JsonUtil.getJsonKey(str, "error");
                    sendMessage(FusionMessage.YUYUE_FAIL, errMessage);
                }

            }
        }, context);
    }

    /**
     * 关闭时段逻辑
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param booking_date 预约，关闭日期
     * @param booking_period 关闭时间段
     * @param remark 备注
     */
    @Override
    public void close(String auth_token, String training_item_id, String booking_date, String booking_period,
            String remark) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Logs the target before the request; for example, date D and period P are logged as
        // "closeD==P", and a null period shows as "null".
        Log.d("Yuyue_logic", "close"+booking_date + "==" + booking_period);
        params.put("token", "<API_TOKEN>");
        params.put("auth_token", auth_token);
        params.put("training_item_id", training_item_id);
        params.put("booking_date", booking_date);
        // booking_period为null时不传该参数
        if (booking_period != null) {
            params.put("booking_period", booking_period);
        }
        // The remark is put even when it is null, unlike booking_period.
        params.put("remark", remark);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/bookings/close?", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {

            @Override
            public void onError(String str) {
                sendMessage(FusionMessage.CLOSE_ERROR, str);
            }

            @Override
            public void doHttpResponse(String str) {
                Log.d("Yuyue_logic", str + "close");
                // Despite its name, errMessage first holds the "message" value, and a non-null
                // value means the close succeeded.
                String errMessage = JsonUtil.getJsonKey(str, "message");
                if (errMessage != null) {
                    sendMessage(FusionMessage.CLOSE_SUCESS, errMessage);
                } else {
                    // Only when "message" is null is "error" read, and that value, which may also
                    // be null, goes out with CLOSE_FAIL.
                    errMessage = JsonUtil.getJsonKey(str, "error");
                    sendMessage(FusionMessage.CLOSE_FAIL, errMessage);
                }

            }
        }, context);
    }

    /**
     * 开放时段逻辑实现
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param member_id 会员id
     * @param booking_date 预约日期
     * @param booking_period 时间段
     */
    @Override
    public void open(String auth_token, String training_item_id, String member_id, String booking_date,
            String booking_period) {
        HashMap<String, String> params = new HashMap<String, String>();
        Log.d("Yuyue_logic", "open"+booking_date + "==" + booking_period);
        params.put("token", "<API_TOKEN>");
        params.put("auth_token", auth_token);
        params.put("training_item_id", training_item_id);
        // Unlike close, open also sends member_id and sends no remark.
        params.put("member_id", member_id);
        params.put("booking_date", booking_date);
        // booking_period为null时不传该参数
        if (booking_period != null) {
            params.put("booking_period", booking_period);
        }
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/bookings/open", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {

            @Override
            public void onError(String str) {
                sendMessage(FusionMessage.OPEN_ERROR, str);
            }

            @Override
            public void doHttpResponse(String str) {
                Log.d("Yuyue_logic", str + "open");
                // Here "error" is checked first, so when getJsonKey returns null for it, the reply
                // counts as success whatever else it holds.
                String errMessage = JsonUtil.getJsonKey(str, "error");
                if (errMessage != null) {
                    sendMessage(FusionMessage.OPEN_FAIL, errMessage);
                } else {
                    errMessage = JsonUtil.getJsonKey(str, "message");
                    // The "message" value, possibly null, is sent as the success payload.
                    sendMessage(FusionMessage.OPEN_SUCESS, errMessage);
                }

            }
        }, context);
    }
}

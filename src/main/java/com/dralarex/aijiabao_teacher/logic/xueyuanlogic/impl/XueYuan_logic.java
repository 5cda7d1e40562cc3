/*
 * Loads the students who can be picked for one training item, date and period, and adds a chosen
 * student to that booking. getstudent GETs the list and parses it with JsonUtil.selectxueyuan into
 * StudentInfo objects. addstudent POSTs the member id together with the same slot fields. Neither
 * response handler checks the body for an error field, so any reply that reaches doHttpResponse is
 * reported as success, and only onError yields the error codes.
 */
package com.dralarex.aijiabao_teacher.logic.xueyuanlogic.impl;

import android.content.Context;

import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.model.StudentInfo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.http.HttpTask;
import com.dralarex.frame.freamwork.http.IHttpResponseListener;
import com.dralarex.frame.freamwork.http.RequestObject;
import com.dralarex.frame.freamwork.logic.BaseLogic;
import com.dralarex.frame.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * <p>功能: 选择学员模块逻辑实现</p>
 */
public class XueYuan_logic extends BaseLogic implements IXueYuan_Logic {

    /**
     * Shared by every request this class makes, as both the RequestObject context and the HttpTask
     * argument.
     */
    private Context context;

    public XueYuan_logic(Context context) {
        this.context = context;
    }

    /**
     * 获取学员列表逻辑实现
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param booking_date 预约日期
     * @param booking_period 预约时段
     */
    @Override
    public void getstudent(String auth_token, String training_item_id, String booking_date, String booking_period) {
        // All five values go in without checks; HashMap stores a null argument as a null value,
        // and how that is sent depends on RequestObject.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "<API_TOKEN>");
        params.put("auth_token", auth_token);
        params.put("training_item_id", training_item_id);
        params.put("booking_date", booking_date);
        params.put("booking_period", booking_period);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/bookings/select_members", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_GET, new IHttpResponseListener() {

            @Override
            public void onError(String str) {
                sendMessage(FusionMessage.SELECT_XUEYUAN_ERROR, str);
            }

            @Override
            public void doHttpResponse(String str) {
                // Whatever selectxueyuan returns for this body, including an empty or null list,
                // is sent as SELECT_XUEYUAN_SUCESS.
                List<StudentInfo> studentinfo = JsonUtil.selectxueyuan(str);
                sendMessage(FusionMessage.SELECT_XUEYUAN_SUCESS, studentinfo);
            }
        }, context);
    }

    /**
     * 添加学员逻辑实现
     * @param auth_token 权限校验码
     * @param member_id 学员id
     * @param training_item_id 教练项目ID
     * @param booking_date 预约日期
     * @param booking_period 预约时段
     */
    @Override
    public void addstudent(String auth_token, String member_id, String training_item_id, String booking_date,
            String booking_period) {
        // Uses the same slot fields as getstudent plus member_id, which names the student being
        // added.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "<API_TOKEN>");
        params.put("member_id", member_id);
        params.put("auth_token", auth_token);
        params.put("training_item_id", training_item_id);
        params.put("booking_date", booking_date);
        params.put("booking_period", booking_period);
        RequestObject reqObject = new RequestObject(context, "http://203.0.113.1:10022/v1/bookings/add_member?", params);
        new HttpTask().start(reqObject, HttpTask.REQUEST_TYPE_POST, new IHttpResponseListener() {

            @Override
            public void onError(String str) {
                // Only failures from the HTTP layer reach ADD_XUEYUAN_ERROR.
                sendMessage(FusionMessage.ADD_XUEYUAN_ERROR, str);
            }

            @Override
            public void doHttpResponse(String str) {
                // The raw reply text is forwarded without parsing, so receivers must read any
                // success or error field from it themselves.
                sendMessage(FusionMessage.ADD_XUEYUAN_SUCESS, str);
            }
        }, context);
    }
}

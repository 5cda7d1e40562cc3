/*
 * Holds the logged-in user's token, mobile number and coach id.
 */
package com.dralarex.aijiabao_teacher.model;

//登录用户信息(按字段名从json取值后存储)
public class UserInfo {

    private String auth_token;
    private String mobile;
    private String coach_id;
}

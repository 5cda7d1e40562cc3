/*
 * Bean holding sign-up input, namely phone, password and code, each a plain string with a getter
 * and setter and no checks.
 */
package com.dralarex.aijiabao_teacher.model;

//注册信息
public class SignupInfo {

    private String phone;
    private String password;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Declares the two signup steps: asking for a verification code for a phone number, then
 * registering with a SignupInfo.
 */
package com.dralarex.aijiabao.logic.signup_logic;

import com.dralarex.aijiabao_teacher.model.SignupInfo;

public interface ISignup_logic {
//    获取验证码
   void signup(String number);
//    注册
   void setsignup(SignupInfo signupInfo);
}

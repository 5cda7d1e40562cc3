package com.dralarex.aijiabao_teacher.logic.loginlogic;

/**
 * <p>功能: 账号登录模块逻辑接口</p>
 */
public interface ILogin_logic {
    /**
     * 登录逻辑接口
     */
    public void login(String username, String password);

    /**
     * 注销逻辑接口
     */
    public void signout(String auth_token);
}

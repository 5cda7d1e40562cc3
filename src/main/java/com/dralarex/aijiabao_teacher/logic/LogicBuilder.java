/*
 * Builds the app's logic layer as one shared object, which creates the login, booking,
 * student-selection and signup logic objects and registers each one with its interface class.
 * getInstance creates the builder on its first call and returns that same builder afterwards. The
 * base class drives registration through initLogic, and every logic object shares the Context
 * passed there.
 */
package com.dralarex.aijiabao_teacher.logic;

import android.content.Context;

import com.dralarex.aijiabao.logic.signup_logic.ISignup_logic;
import com.dralarex.aijiabao.logic.signup_logic.impl.Signup_logic;
import com.dralarex.aijiabao_teacher.logic.loginlogic.ILogin_logic;
import com.dralarex.aijiabao_teacher.logic.loginlogic.impl.Login_logic;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.impl.XueYuan_logic;
import com.dralarex.aijiabao_teacher.logic.yuyuelogic.IYuyue_logic;
import com.dralarex.aijiabao_teacher.logic.yuyuelogic.impl.Yuyue_logic;
import com.dralarex.frame.freamwork.logic.BaseLogicBuilder;

/**
 * <p>功能: 逻辑构建类</p>
 */
public class LogicBuilder  extends BaseLogicBuilder {

    private static final String TAG = "LogicBuilder";

    /**
     * Holds the single builder; once it is set, later getInstance calls ignore their Context
     * argument.
     */
    private static LogicBuilder sInstance;

    public static LogicBuilder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicBuilder(context);
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to get a builder.
     */
    private LogicBuilder(Context context) {
        super(context);
    }

    @Override
    public void initLogic(Context context) {
        // Registers all logic objects, in the order written below, with the Context given here
        // rather than the one from construction.
        registAllLogics(context);
    }

    /**
     * Pairs each interface class with a new implementation, so code that holds only the interface
     * type can use the logic behind it.
     */
    private void registAllLogics(Context context) {
        // 注册登录模块逻辑类
        ILogin_logic iLogin = new Login_logic(context);
        registerLogic(ILogin_logic.class, iLogin);
        //注册预约模块逻辑类
        IYuyue_logic iYuyue_logic = new Yuyue_logic(context);
        registerLogic(IYuyue_logic.class, iYuyue_logic);
        //注册选择学员模块逻辑类
        IXueYuan_Logic xueyuan_logic = new XueYuan_logic(context);
        registerLogic(IXueYuan_Logic.class, xueyuan_logic);
        //注册注册模块逻辑类
        ISignup_logic iSignup_logic = new Signup_logic(context);
        registerLogic(ISignup_logic.class, iSignup_logic);
    }
}

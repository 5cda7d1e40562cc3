/*
 * Integer codes grouped by operation, each group in its own range so no two codes are equal: login
 * and YUYUE 256–261, CLOSE and OPEN 513–518, XUEYUAN selection, adding and sign-out 769–774,
 * REGISTER 1024–1026, SETREGISTER 1283–1285.
 */
package com.dralarex.frame.freamwork;

public class FusionMessage {
	// 自己业务
	public static final int LOGIN_FAIL = 256;
	public static final int LOGIN_SUCESS = LOGIN_FAIL + 1;
	public static final int LOGIN_ERRSTR = LOGIN_SUCESS + 1;
	/**
	 * 258 + 2 = 260, which leaves 259 free for YUYUE_ERRSTR on the next line.
	 */
	public static final int YUYUE_SUCESS = LOGIN_ERRSTR + 2;
	/**
	 * 258 + 1 = 259, so it sits between LOGIN_ERRSTR and YUYUE_SUCESS even though it is declared
	 * after YUYUE_SUCESS.
	 */
	public static final int YUYUE_ERRSTR = LOGIN_ERRSTR + 1;
	public static final int YUYUE_FAIL = YUYUE_SUCESS + 1;

	public static final int REGISTER_ERSPR = 1024;
	public static final int REGISTER_SUCESS = REGISTER_ERSPR + 1;
	public static final int REGISTER_FALI = REGISTER_SUCESS + 1;
	/**
	 * 0x0503 is 1283, so this group runs 1283–1285.
	 */
	public static final int SETREGISTER_ERSAR = 0x0503;
	public static final int SETREGISTER_SUCESS = SETREGISTER_ERSAR + 1;
	public static final int SETREGISTER_FALI = SETREGISTER_SUCESS + 1;
    //选择学员
	public static final int SELECT_XUEYUAN_SUCESS = 0x0301;
	public static final int SELECT_XUEYUAN_ERROR = SELECT_XUEYUAN_SUCESS + 1;
	//添加学员
	public static final int ADD_XUEYUAN_SUCESS = SELECT_XUEYUAN_ERROR + 1;
	public static final int ADD_XUEYUAN_ERROR = ADD_XUEYUAN_SUCESS + 1;
	//退出模块
	public static final int SIGNOUT_OK_MSG = ADD_XUEYUAN_ERROR + 1;
	public static final int SIGNOUT_ERR_MSG = SIGNOUT_OK_MSG + 1;


	// 打开预约
	public static final int OPEN_ERROR = 0x0204;
	public static final int OPEN_FAIL = 0x0206;
	public static final int OPEN_SUCESS = 0x0205;

	// 关闭预约
	public static final int CLOSE_ERROR = 0x0201;
	public static final int CLOSE_FAIL = 0x0203;
	public static final int CLOSE_SUCESS = 0x0202;

}

/*
 * Base activity tying a subclass to the shared logic layer: onCreate gets the builder, lets the
 * subclass fetch its logic objects in initLogic, then registers one main-thread Handler with every
 * logic so results reach handleStateMessage. onDestroy removes that same handler so no logic keeps
 * sending to a destroyed activity.
 */
package com.dralarex.frame.freamwork.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralarex.aijiabao_teacher.logic.LogicBuilder;
import com.dralarex.frame.freamwork.logic.ILogic;
import com.dralarex.frame.freamwork.logic.ILogicBuilder;

/**
 * Activity基类: 先初始化逻辑层, 再注册接收逻辑消息的Handler
 */
public class BaseActivity extends Activity {

	private ILogicBuilder logicBuilder;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logicBuilder = LogicBuilder.getInstance(getApplicationContext());
		initLogic();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handleStateMessage(msg);
			}
		};
		logicBuilder.addHandlerToAllLogic(handler);
	}

	@Override
	protected void onDestroy() {
		logicBuilder.removeHandlerFromAllLogic(handler);
		super.onDestroy();
	}

	/**
	 * Runs before the handler is registered, so messages sent from here are not delivered to this
	 * activity.
	 */
	protected void initLogic() {
	}

	protected void handleStateMessage(Message msg) {
	}

	protected ILogic getLogicByInterfaceClass(Class<?> interfaceClass) {
		return logicBuilder.getLogicByInterface(interfaceClass);
	}
}

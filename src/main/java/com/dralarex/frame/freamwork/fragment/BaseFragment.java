/*
 * Base fragment tying a subclass to the shared logic layer: onCreate gets the builder, lets the
 * subclass fetch its logic objects, then registers one main-thread Handler with every logic so
 * results reach handleStateMessage. onDestroy removes that same handler so no logic keeps sending
 * to a destroyed fragment.
 */
package com.dralarex.frame.freamwork.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.dralarex.aijiabao_teacher.logic.LogicBuilder;
import com.dralarex.frame.freamwork.logic.ILogic;
import com.dralarex.frame.freamwork.logic.ILogicBuilder;

/**
 * Fragment基类: 先初始化逻辑层, 再注册接收逻辑消息的Handler
 */
public abstract class BaseFragment extends Fragment {

	private ILogicBuilder logicBuilder;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logicBuilder = LogicBuilder.getInstance(getActivity().getApplicationContext());
		// initLogic runs before the handler is registered, so messages sent during it are not
		// received.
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
	public void onDestroy() {
		logicBuilder.removeHandlerFromAllLogic(handler);
		super.onDestroy();
	}

	protected abstract void initLogic();

	protected void handleStateMessage(Message msg) {
	}

	protected ILogic getLogicByInterfaceClass(Class<?> interfaceClass) {
		return logicBuilder.getLogicByInterface(interfaceClass);
	}
}

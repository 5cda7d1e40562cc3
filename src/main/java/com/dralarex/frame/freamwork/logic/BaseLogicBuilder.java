/*
 * Maps each logic interface to one logic instance. Subclasses fill the map in initLogic, which the
 * constructor calls, and each instance gets init before it is stored. Handlers are added to or
 * removed from every registered logic at once.
 */
package com.dralarex.frame.freamwork.logic;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

/**
 * 逻辑构建基类: 按接口登记逻辑类
 */
public abstract class BaseLogicBuilder implements ILogicBuilder {

	private final HashMap<Class<?>, ILogic> logics = new HashMap<Class<?>, ILogic>();
	private final Context context;

	protected BaseLogicBuilder(Context context) {
		// Set before initLogic runs, because registerLogic passes this context on to init.
		this.context = context;
		initLogic(context);
	}

	public abstract void initLogic(Context context);

	protected void registerLogic(Class<?> interfaceClass, Object logic) {
		// Throws ClassCastException if the object does not implement ILogic.
		ILogic iLogic = (ILogic) logic;
		iLogic.init(context);
		logics.put(interfaceClass, iLogic);
	}

	@Override
	public ILogic getLogicByInterface(Class<?> interfaceClass) {
		return logics.get(interfaceClass);
	}

	@Override
	public void addHandlerToAllLogic(Handler handler) {
		for (ILogic logic : logics.values()) {
			logic.addHandler(handler);
		}
	}

	@Override
	public void removeHandlerFromAllLogic(Handler handler) {
		for (ILogic logic : logics.values()) {
			logic.removeHandler(handler);
		}
	}
}

/*
 * Finds a logic unit by the interface it implements, and adds or removes one Handler across all
 * units.
 */
package com.dralarex.frame.freamwork.logic;

import android.os.Handler;

public interface ILogicBuilder {
	
	public ILogic getLogicByInterface(Class<?> interfaceClass);

	public void addHandlerToAllLogic(Handler handler);

	public void removeHandlerFromAllLogic(Handler handler);
}

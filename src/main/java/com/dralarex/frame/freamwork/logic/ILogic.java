/*
 * Contract for a logic unit: it is initialised with a Context, and Handlers can be registered on
 * it and removed from it.
 */
package com.dralarex.frame.freamwork.logic;

import android.content.Context;
import android.os.Handler;

public interface ILogic {
	
	public void addHandler(Handler handler);
	
	public void removeHandler(Handler handler);

	void init(Context context);
}

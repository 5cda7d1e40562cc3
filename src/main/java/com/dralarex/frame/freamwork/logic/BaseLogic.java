/*
 * Keeps the handlers registered by screens and sends each result to all of them as a Message with
 * the given what and obj. The list is copy-on-write, so a background thread can send while the UI
 * thread adds or removes handlers.
 */
package com.dralarex.frame.freamwork.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 逻辑基类: 把结果作为消息发给所有注册的Handler
 */
public abstract class BaseLogic implements ILogic {

	private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	@Override
	public void addHandler(Handler handler) {
		handlers.add(handler);
	}

	@Override
	public void removeHandler(Handler handler) {
		handlers.remove(handler);
	}

	@Override
	public void init(Context context) {
	}

	protected void sendMessage(int what, Object obj) {
		for (Handler handler : handlers) {
			Message.obtain(handler, what, obj).sendToTarget();
		}
	}
}

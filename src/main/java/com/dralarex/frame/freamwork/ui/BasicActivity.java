/*
 * Builds each screen in a fixed order after the base setup: content view, views, listeners, then
 * data, so initData can rely on views and listeners existing.
 */
package com.dralarex.frame.freamwork.ui;

import android.os.Bundle;

/**
 * 按固定顺序搭建页面的Activity基类
 */
public abstract class BasicActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		initViews();
		initListeners();
		initData();
	}

	public abstract void setContentView();

	public abstract void initViews();

	public abstract void initListeners();

	public abstract void initData();
}

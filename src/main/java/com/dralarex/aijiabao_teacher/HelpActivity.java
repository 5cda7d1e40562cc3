/*
 * Shows the help layout under a custom title bar, and offers a click handler that finishes the
 * screen.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_help);
	}

	/**
	 * topbar字段中返回按钮的点击事件，需要跳转到上一级页面
	 * 
	 * @param view
	 */
	public void backButtonListener(View view) {
		// Finishing pops this screen, revealing the activity beneath it on the back stack.
		finish();
	}

}

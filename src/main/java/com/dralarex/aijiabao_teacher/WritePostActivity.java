/*
 * Displays the write-post layout under its own custom title bar; it holds no data or logic, and
 * its back button just finishes the activity.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class WritePostActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fabutiezi);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_module_fabutiezi_top);
	}
	
	public void backButtonListener(View v) {
		finish();
	}
}

/*
 * Settings screen with an about-app entry and a sign-out entry. onCreate wires the sign-out text
 * to this activity's onClick and fetches the ILogin_logic implementation from the base activity by
 * interface. Signing out asks that logic to end the session when a token is stored, then clears
 * the saved user data and closes the screen.
 */
package com.dralarex.aijiabao_teacher;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dralarex.aijiabao_teacher.logic.loginlogic.ILogin_logic;
import com.dralarex.frame.freamwork.ui.BasicActivity;
import com.dralarex.frame.utils.MyDataUtils;

/**
 * 设置activity
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class SettingActivity extends BasicActivity implements View.OnClickListener{
	private TextView eixt_username;
	private ILogin_logic logic;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_top_setting);
		
		eixt_username = (TextView) findViewById(R.id.eixt_username);	
		eixt_username.setOnClickListener(this);
		logic = (ILogin_logic) getLogicByInterfaceClass(ILogin_logic.class);
	}
	
	public void backButtonListener(View v) {
		finish();
	}
	

	@SuppressLint("NewApi")
	public void settingClick(View v) {

		switch (v.getId()) {
		case R.id.layout_setting_about_app:
			Intent intent = new Intent(this, AijiabaoActivity.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * These base-class hooks are left empty; all setup happens in onCreate.
	 */
	@Override
	public void setContentView() {
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.eixt_username:
				String auth_token = (String) MyDataUtils.getData(this, "UserInfo", "auth_token", String.class);
				// Sign-out is only sent for a stored, non-empty token; with none there is no
				// session to end.
				if (auth_token!= null && !auth_token.isEmpty()) {
					logic.signout(auth_token);
				}
				// The saved user data is deleted whether or not a sign-out request was sent.
				MyDataUtils.deleteData(this, "UserInfo");
				finish();
			break;
	
		default:
			break;
		}
		
	}

}

/*
 * Registration screen. One tap asks the signup logic to send a verification code to the typed
 * phone number; the other packs phone, code and password into a SignupInfo and submits it. Results
 * come back as state messages: failures are shown as toasts, and success opens LoginActivity
 * prefilled with the phone and password, then closes this screen.
 */
package com.dralarex.aijiabao_teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralarex.aijiabao.logic.signup_logic.ISignup_logic;
import com.dralarex.aijiabao_teacher.model.SignupInfo;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.ui.BaseActivity;

public class SignupActivity extends BaseActivity implements View.OnClickListener {
	private EditText phone, password, code;
	private TextView yanzheng;
	private Button signup;
	private ISignup_logic sign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_signup);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_top_signup);

		phone = (EditText) findViewById(R.id.signup_text_phone);
		password = (EditText) findViewById(R.id.signup_text_pwd);
		code = (EditText) findViewById(R.id.signup_text_authcode);

		yanzheng = (TextView) findViewById(R.id.signup_send_authcode);
		signup = (Button) findViewById(R.id.signup_signup);

		yanzheng.setOnClickListener(this);
		signup.setOnClickListener(this);

	}

	public void backButtonListener(View v) {
		finish();
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case FusionMessage.SETREGISTER_FALI:
			// 验证码获取失败
			Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_LONG).show();
			break;
		case FusionMessage.SETREGISTER_ERSAR:
			// 注册失败
			Toast.makeText(this, "注册失败", Toast.LENGTH_LONG).show();
			break;
		case FusionMessage.SETREGISTER_SUCESS:
			Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
			// The extras are read from the fields when the success message arrives, so they hold
			// whatever is typed then, not necessarily what was submitted.
			intent.putExtra("mobile", phone.getText().toString());
			intent.putExtra("password", password.getText().toString());
			startActivity(intent);
			// Finishing removes the signup screen, so going back from login does not return here.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initLogic() {
		// onClick calls through sign, so this must have run before either button is tapped.
		sign = (ISignup_logic) getLogicByInterfaceClass(ISignup_logic.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signup_send_authcode:
			sign.signup(phone.getText().toString());
			break;
		case R.id.signup_signup:
			SignupInfo sf=new SignupInfo();
			sf.setPhone(phone.getText().toString());
			sf.setCode(code.getText().toString());
			sf.setPassword(password.getText().toString());
			sign.setsignup(sf);
			break;
		default:
			break;
		}

	}
}

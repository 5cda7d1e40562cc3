/*
 * Lets a user sign in with a phone number and password. The login button checks both fields and
 * passes them to the login logic layer, whose outcome arrives as state messages in
 * handleStateMessage. On success, the returned user, training and company data are flattened into
 * key-value stores, and the entered phone number is handed back to the caller with RESULT_OK
 * before the screen closes. Failure text is shown as a toast.
 */
package com.dralarex.aijiabao_teacher.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.SignupActivity;
import com.dralarex.aijiabao_teacher.logic.loginlogic.ILogin_logic;
import com.dralarex.aijiabao_teacher.model.Training_itemsInfo;
import com.dralarex.aijiabao_teacher.model.vo.LoginVo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.ui.BasicActivity;
import com.dralarex.frame.utils.MyDataUtils;
import com.dralarex.frame.utils.ViewUtils;

import java.util.HashMap;

public class LoginActivity extends BasicActivity implements OnClickListener {

	private EditText name;
	private EditText password;
	private Button login_button;
	private ImageView activity_modifypassword_return;
	
	private ILogin_logic iLogin_logic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = (EditText) findViewById(R.id.login_EditTxt1);
		password = (EditText) findViewById(R.id.login_EditTxt2);
		// An absent extra gives null, which leaves the field empty.
		name.setText(getIntent().getStringExtra("mobile"));//注册后带来的手机号和密码
		password.setText(getIntent().getStringExtra("password"));
		login_button = (Button) findViewById(R.id.login_loginbutton);
		login_button.setOnClickListener(this);
		// initListeners attaches the click listener to this view, so it relies on this lookup
		// having run first.
		activity_modifypassword_return= (ImageView)findViewById(R.id.activity_modifypassword_return);
	}


	//注册页面点击事件
	public void loginClick(View v) {
		switch (v.getId()) {
		case R.id.text_login_sign_up:
			Intent intent = new Intent(LoginActivity.this,SignupActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	//初始化逻辑层
	@Override
	protected void initLogic() {
		// The login logic is looked up by its interface class; onClick calls it, so it must be set
		// before the login button is used.
		iLogin_logic=(ILogin_logic)getLogicByInterfaceClass(ILogin_logic.class);
	}

	//controller监听
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		// LOGIN_FAIL and LOGIN_ERRSTR carry failure text in msg.obj; LOGIN_SUCESS carries the LoginVo.
		switch (msg.what) {
			case FusionMessage.LOGIN_FAIL:
				Toast.makeText(this,msg.obj.toString(),Toast.LENGTH_LONG).show();//登录失败回调
				break;
			case FusionMessage.LOGIN_SUCESS:
				LoginVo loginvo = (LoginVo) msg.obj;//登录后的用户数据
				saveUserInf(loginvo);
				// The launching intent is reused as the result data, and its phone extra is what
				// HomeActivity reads for request code 1296.
				Intent intent = this.getIntent();//获取得到intent
				intent.putExtra("phone", name.getText().toString());//放数据
				setResult(RESULT_OK, intent);
				LoginActivity.this.finish();//结束当前的activity的生命周期
				break;
			case FusionMessage.LOGIN_ERRSTR:
				Toast.makeText(this,msg.obj.toString(),Toast.LENGTH_LONG).show();//登录失败回调
				break;
		}
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	public void initViews() {
		ViewUtils.initView(this);
	}

	@Override
	public void initListeners() {
		activity_modifypassword_return.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
				//登录
			case R.id.login_loginbutton:
				// Empty fields stop here with a toast, before the length check runs.
				if (name.getText().toString().isEmpty() || password.getText().toString().isEmpty()){
					Toast.makeText(this, "手机号或密码不能为空", Toast.LENGTH_LONG).show();
					break;
				}
				// Only the length is checked: a 10-character entry gets the toast and sends no
				// request, while any 11-character entry is passed on.
				if (!(name.getText().toString().length()==11)){
					Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				}else {
					// The outcome is not returned here; it is handled when a LOGIN_ message
					// reaches handleStateMessage.
					iLogin_logic.login(name.getText().toString(),password.getText().toString());
				}
				break;
				//关闭页面
			case R.id.activity_modifypassword_return:
				LoginActivity.this.finish();
				break;
		}
		
	}
	/**
	 * Nothing is stored when loginvo or its user info is null, and training items are saved only
	 * together with user info.
	 */
	private void saveUserInf(LoginVo loginvo) {
		if (loginvo != null) {

			if (loginvo.getUserInfo() != null) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map = MyDataUtils.objectToMap(loginvo.getUserInfo(), map);

				if (loginvo.getMlist_Training_itemsInfos() != null) {
					// Example: two training items store Training_num 2 in the user map and write
					// their fields under the keys Training0 and Training1.
					map.put("Training_num",loginvo.getMlist_Training_itemsInfos().size());
					for (int i=0;i<loginvo.getMlist_Training_itemsInfos().size();i++) {
						Training_itemsInfo training_itemsInfo = loginvo.getMlist_Training_itemsInfos().get(i);
						HashMap<String, Object> map_training = new HashMap<String, Object>();
						map_training = MyDataUtils.objectToMap(
								training_itemsInfo, map_training);
						MyDataUtils.putData(this, "Training"+i, map_training);
					}
				}

				// The user map is written after the training stores and includes Training_num
				// whenever training items exist.
				MyDataUtils.putData(this, "UserInfo", map);
			}
			if (loginvo.getCorpInfo() != null) {
				HashMap<String, Object> map_corpInfo = new HashMap<String, Object>();
				map_corpInfo = MyDataUtils.objectToMap(loginvo.getCorpInfo(), map_corpInfo);
				// Company data is saved under its own key, whether or not user info was present.
				MyDataUtils.putData(this, "CorpInfo", map_corpInfo);
			}
		}
	}
}

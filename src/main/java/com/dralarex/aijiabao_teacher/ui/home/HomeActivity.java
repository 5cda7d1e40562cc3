/*
 * Hosts the main tabbed screen: picking a button in the radio group swaps the custom title bar
 * layout and replaces the content frame's fragment with a fresh instance. Each shown fragment is
 * remembered in one field per tab, so the next switch can queue its removal in the same
 * transaction. The booking tab first checks for a saved auth token and opens the login screen
 * instead when none exists. Click handlers for views on the home and me pages start other screens,
 * and a login started from the me page returns a phone number that is written onto that page's
 * login button.
 */
package com.dralarex.aijiabao_teacher.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dralarex.aijiabao_teacher.HelpActivity;
import com.dralarex.aijiabao_teacher.LocationActivity;
import com.dralarex.aijiabao_teacher.ModifyPwdActivity;
import com.dralarex.aijiabao_teacher.MyEvaluationActivity;
import com.dralarex.aijiabao_teacher.MyInfoActivity;
import com.dralarex.aijiabao_teacher.MyMessageActivity;
import com.dralarex.aijiabao_teacher.MyStatsActivity;
import com.dralarex.aijiabao_teacher.MyStrategyActivity;
import com.dralarex.aijiabao_teacher.MyStudentActivity;
import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.SettingActivity;
import com.dralarex.aijiabao_teacher.fragment.AppointmentFragment;
import com.dralarex.aijiabao_teacher.fragment.CircleFragment;
import com.dralarex.aijiabao_teacher.fragment.HomeFragment;
import com.dralarex.aijiabao_teacher.fragment.InfoFragment;
import com.dralarex.aijiabao_teacher.fragment.MeFragment;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;
import com.dralarex.frame.utils.MyDataUtils;

public class HomeActivity extends FragmentActivity implements OnCheckedChangeListener{

	private final String TAG = "HomeActivity";
	private FrameLayout frameLayout;
	private RadioGroup radioGroup;
	private RadioButton radiobtn_activity_home_home;
	private FragmentManager fragmentManager;
	/**
	 * Reassigned by every replaceFragment call; it only ever refers to the transaction being built
	 * there.
	 */
	private FragmentTransaction fragmentTransaction;
	/**
	 * One field per tab, each null until that tab is first shown and then holding its latest
	 * instance; the fields are never cleared, so removetransaction queues a remove for every tab
	 * shown so far.
	 */
	private HomeFragment home;
	private AppointmentFragment appoint;
	private InfoFragment info;
	private CircleFragment circle;
	private MeFragment me;
	private Fragment mContent = null;
	static final int NUM_ITEMS = 4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before setContentView adds content, so this call
		// stays ahead of it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//设置一个标志：使用自定义标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);	
		 // The custom title can only be given its layout after setContentView; the home title
		 // matches the fragment that initData shows.
		 getWindow().setFeatureInt(
		            Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_fragment_home); 
		
		frameLayout = (FrameLayout) findViewById(R.id.frame_activity_home);
		radioGroup = (RadioGroup) findViewById(R.id.group_activity_home);
		radiobtn_activity_home_home = (RadioButton) findViewById(R.id.radiobtn_activity_home_home);
		// The first fragment is shown by calling replaceFragment directly, and the listener is
		// attached only afterwards.
		initData();
		initListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	public void initListeners() {
		radioGroup.setOnCheckedChangeListener(this);
	}
	public void initData() {
		// replaceFragment uses this manager, so it must be set before the first switch.
		fragmentManager = getSupportFragmentManager();
		replaceFragment(0);
	}
	
	/**
	 * Index 0 is home, 1 appointment, 2 info, 3 circle, 4 me. Any other index only removes what is
	 * shown, so the container ends up with nothing visible.
	 */
	private void replaceFragment(int index) {

		fragmentTransaction = fragmentManager.beginTransaction();
		// Removing must run before the switch reassigns a field; otherwise the newly created
		// fragment would be the one removed.
		removetransaction(fragmentTransaction);// 切换前先移除已添加的fragment，再添加新的并提交
		
		// Example: with only home shown before, switching to index 2 queues remove(home) then
		// add(info), and both apply together when the transaction is committed.
		switch (index) {
		case 0:{
			// Every switch creates and adds a new instance; the earlier ones were removed above.
			home = new HomeFragment();
			fragmentTransaction.add(R.id.frame_activity_home, home);
			break;
		}			
		case 1:{
			appoint = new AppointmentFragment();
			fragmentTransaction.add(R.id.frame_activity_home, appoint);
			break;
		}
		case 2:{
			info = new InfoFragment();
			fragmentTransaction.add(R.id.frame_activity_home, info);
			break;
		}
		case 3:{
			circle = new CircleFragment();
			fragmentTransaction.add(R.id.frame_activity_home, circle);
			break;
		}
		case 4:{
			me = new MeFragment();
			fragmentTransaction.add(R.id.frame_activity_home, me);
			break;
		}
		default:
			break;
		}
		// commit schedules the queued remove and add operations to run together rather than
		// applying them at once.
		fragmentTransaction.commit();
			
	}
	
	public void removetransaction(FragmentTransaction transaction) {

		// 切换前先移除已存在的fragment
		if (home != null) {
			transaction.remove(home);
		}
		if (appoint != null) {
			transaction.remove(appoint);
		}
		if (info != null) {
			transaction.remove(info);
		}
		if (circle != null) {
			transaction.remove(circle);
		}
		if (me != null) {
			transaction.remove(me);
		}
	}
	public void homeFragmentClick(View view){
		
		Intent intent = null;
		// Only the current-city view is handled; any other id falls through and does nothing.
		switch (view.getId()) {
		case R.id.text_fragment_home_current_city:
			intent = new Intent(HomeActivity.this, LocationActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}
	
	public void meFragmentClick(View view){
		
		Intent intent = null;
		switch (view.getId()) {
		//登录
		case R.id.me_login:
			intent = new Intent(HomeActivity.this, LoginActivity.class);
			// 1296 is the request code that onActivityResult checks, so the two values must stay
			// equal.
			startActivityForResult(intent,1296);
			break;	
		case R.id.me_info_layout:
			intent = new Intent(HomeActivity.this, MyInfoActivity.class);
			startActivity(intent);
			break;
		//我的策略
		case R.id.me_strategy_layout:
			intent = new Intent(HomeActivity.this, MyStrategyActivity.class);
			startActivity(intent);
			break;
		//我的统计
		case R.id.me_stats_layout:
			intent = new Intent(HomeActivity.this, MyStatsActivity.class);
			startActivity(intent);
			break;
		//我的评价
		case R.id.me_evaluation_layout:
			intent = new Intent(HomeActivity.this, MyEvaluationActivity.class);
			startActivity(intent);
			break;
		//我的消息
		case R.id.me_message_layout:
			intent = new Intent(HomeActivity.this, MyMessageActivity.class);
			startActivity(intent);
			break;
		//我的学生
		case R.id.me_student_layout:
			intent = new Intent(HomeActivity.this, MyStudentActivity.class);
			startActivity(intent);
			break;
		//修改密码
		case R.id.me_password_layout:
			intent = new Intent(HomeActivity.this, ModifyPwdActivity.class);
			startActivity(intent);
			break;
		//设置
		case R.id.me_setup_layout:
			intent = new Intent(HomeActivity.this, SettingActivity.class);
			startActivity(intent);
			break;
		//帮助
		case R.id.me_help_layout:
			intent = new Intent(HomeActivity.this, HelpActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// There is no case for the circle tab, so index 3 is never reached from here; unmatched
		// ids leave the screen unchanged.
		switch (checkedId) {
		case R.id.radiobtn_activity_home_home:
			getWindow().clearFlags(Window.FEATURE_CUSTOM_TITLE);
			// The title layout is swapped together with the fragment, so each tab shows its own
			// top bar.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_fragment_home);
			replaceFragment(0);
			break;
		case R.id.radiobtn_activity_home_book:
			// The token is read from the UserInfo store that LoginActivity writes after a
			// successful login.
			String token=(String)MyDataUtils.getData(this,"UserInfo","auth_token",String.class);
			// Without a token, the login screen opens without a result request, so the me page's
			// button is not updated. The fragment and title also stay as they were, even though
			// the book button is now checked.
			if (token==null){
				Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
				startActivity(intent);
				break;
			}
			getWindow().clearFlags(Window.FEATURE_CUSTOM_TITLE);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_fragment_appointment);
			replaceFragment(1);
			break;

		case R.id.radiobtn_activity_home_info:
			getWindow().clearFlags(Window.FEATURE_CUSTOM_TITLE);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_fragment_info);
			replaceFragment(2);
			break;		

		case R.id.radiobtn_activity_home_me:
			getWindow().clearFlags(Window.FEATURE_CUSTOM_TITLE);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_fragment_me);
			replaceFragment(4);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录返回：我的页面立即显示手机号
		if (requestCode == 1296 && resultCode == RESULT_OK) {
			// Runs only for the login started with request code 1296 and reads the phone extra
			// that LoginActivity puts on success; it needs the me fragment to have been created
			// and its view to still exist.
			Button me_login = (Button) me.getView().findViewById(R.id.me_login);
			me_login.setText(data.getStringExtra("phone"));
			// Disabling the button keeps it from starting another login once the phone number is
			// shown.
			me_login.setEnabled(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

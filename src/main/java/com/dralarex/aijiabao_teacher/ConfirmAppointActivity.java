/*
 * Lets the user pick students for a booking slot. Once the screen is built, it reads the stored
 * auth token and training item id plus the date and period from the Intent. It then asks
 * IXueYuan_Logic for students, and the reply comes back through handleStateMessage. Tapping a row
 * asks the logic layer to add that student to the same slot. A search box filters the loaded list.
 * initLogic must have set iXueYuan_Logic before initData runs.
 */
package com.dralarex.aijiabao_teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.dralarex.aijiabao_teacher.adapter.MyStudentAdapter;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.model.StudentInfo;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.ui.BasicActivity;
import com.dralarex.frame.utils.MyDataUtils;
import com.dralarex.frame.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmAppointActivity extends BasicActivity {
	private Button btn_confirm_appoint_confirm ;
	private ListView listview;
	/**
	 * Replaced by the list delivered in SELECT_XUEYUAN_SUCESS. Row clicks read students from this
	 * field by position.
	 */
	private List<StudentInfo> list=new ArrayList<StudentInfo>();
	private final static String String = null;
	private IXueYuan_Logic iXueYuan_Logic;
	/**
	 * Slot values read from the Intent in initData and reused on each add-student request.
	 */
	private String booking_date;
	private String booking_period;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The custom title feature is requested before super.onCreate, because it must precede any
		// content view.
		super.onCreate(savedInstanceState);
	}

	/**
	 * topbar字段中返回按钮的点击事件，需要跳转到上一级页面
	 * 
	 * @param view
	 */
	public void backButtonListener(View view) {
		finish();
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_confirm_appoint);
		// Applied after the content view is set, as the custom title feature requires.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_confirm_appoint);
	}

	@Override
	public void initViews() {
		ViewUtils.initView(this);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
		listview=(ListView)findViewById(R.id.listview_confirm_appoint_listview);
		btn_confirm_appoint_confirm=(Button)findViewById(R.id.btn_confirm_appoint_confirm);
		// The confirm button only closes the screen. Each booking is already sent when a row is
		// tapped.
		btn_confirm_appoint_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText et=(EditText) findViewById(R.id.activity_appointment_top_title);
				finish();
			}
		});
		//获取参数
		String auth_token=(String) MyDataUtils.getData(this,"UserInfo","auth_token",String.class);
		// Both ids come from locally stored data written elsewhere, under the UserInfo and
		// Training0 keys.
		String training_item_id=(String) MyDataUtils.getData(this,"Training0","id", String.class);
		Intent intent=getIntent();
		booking_date=intent.getStringExtra("date");
		// The extra keys "date" and "peroid" must match what the launching screen puts into the
		// Intent.
		booking_period=intent.getStringExtra("peroid");
		//请求后台数据
		iXueYuan_Logic.getstudent(auth_token,training_item_id,booking_date,booking_period);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//添加预约学员
				String member_id=list.get(position).getId();
				String auth_token=(String) MyDataUtils.getData(ConfirmAppointActivity.this,"UserInfo","auth_token",String.class);
				String training_item_id=(String) MyDataUtils.getData(ConfirmAppointActivity.this,"Training0","id", String.class);
				// Sends one add request per tap, with the token and item id read fresh. A failure
				// shows up as ADD_XUEYUAN_ERROR.
				iXueYuan_Logic.addstudent(auth_token,member_id, training_item_id,booking_date,booking_period);
				//改变颜色
				view.setBackgroundResource(R.color.blue_bg);
				btn_confirm_appoint_confirm.setBackgroundResource(R.color.blue_bg);
			}
		});
		EditText editText = (EditText) findViewById(R.id.mystudent1_search_text);

		/** 为EditText添加监听，实现查询功能 **/
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString().trim();

				// The adapter is only set once the student query succeeds, so typing before then
				// finds no adapter.
				MyStudentAdapter mAdapter = (MyStudentAdapter) listview.getAdapter();
				// 学员列表尚未加载时没有可过滤的数据
				if (mAdapter == null) {
					return;
				}
				// Filtering is delegated to MyStudentAdapter's Filter with the trimmed text.
				mAdapter.getFilter().filter(str);
			}
		});
	}
	@Override
	protected void initLogic() {
		super.initLogic();
		// Looks up the logic object by its interface. initData depends on this field being set
		// first.
		iXueYuan_Logic = (IXueYuan_Logic) getLogicByInterfaceClass(IXueYuan_Logic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		// Lets BasicActivity handle the message first, then reacts to the student query and add
		// codes.
		super.handleStateMessage(msg);
		switch(msg.what)
		{
//			获取预约学员时获取消息
			case FusionMessage.SELECT_XUEYUAN_SUCESS:
				 // Replaces the field so row clicks index into the newly loaded students.
				 list=(List<StudentInfo>) msg.obj;
				// A new adapter is built for each result and is also given the logic object.
				MyStudentAdapter adapter=new MyStudentAdapter(this,list,iXueYuan_Logic);
				listview.setAdapter(adapter);
				break;
//			获取或添加学员失败
			case FusionMessage.SELECT_XUEYUAN_ERROR:
			// Query and add failures share one branch and show msg.obj as a long toast.
			case FusionMessage.ADD_XUEYUAN_ERROR:
				Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			default:break;
		}
	}
}

package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dralarex.aijiabao_teacher.adapter.MyStatsStudentAdapter;
import com.dralarex.aijiabao_teacher.model.Student;
import com.dralarex.aijiabao_teacher.ui.RoundProgressBar;

import java.util.ArrayList;

/**
 * Shows a teacher's monthly statistics: a progress ring, course-hour totals and a table of booked
 * students. A radio group switches between this month and last month. Each switch reloads the
 * table and the ring through initData and rewrites the totals and the table title. The data is
 * fixed in code.
 */
public class MyStatsActivity extends Activity {

	private ListView listView;
	private MyStatsStudentAdapter adapter;
	private ArrayList<Student> data;
	private RoundProgressBar bar;
	private TextView tableTitle;
	private RadioGroup radioGroup;
	private TextView courseTotal;
	private TextView courseDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_stats);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_my_stats);

		listView = (ListView) findViewById(R.id.listview_my_stats_student_table_list);
		tableTitle = (TextView) findViewById(R.id.text_my_stats_table_title);
		courseTotal = (TextView) findViewById(R.id.text_my_stats_course_total);
		courseDone = (TextView) findViewById(R.id.text_my_stats_course_done);

		radioGroup = (RadioGroup) findViewById(R.id.radiogroup_my_stats);
		// The listener is registered before the default radio button is checked, so that initial
		// check can run it.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radiobtn_my_stats_last_month:
					Toast.makeText(MyStatsActivity.this, "选择了上个月", Toast.LENGTH_LONG).show();
					// The ring percent matches the texts below: 70 of 100 hours is 70.
					initData(70);
					courseTotal.setText("上月总课时100（课时）");
					courseDone.setText("已完成课时70（课时）");
					tableTitle.setText("上月预约学员");
					break;
				case R.id.radiobtn_my_stats_this_month:
					Toast.makeText(MyStatsActivity.this, "选择了这个月", Toast.LENGTH_LONG).show();
					// 12 of 60 hours gives 20 percent, the value passed to the ring.
					initData(20);
					courseTotal.setText("本月总课时60（课时）");
					courseDone.setText("已完成课时12（课时）");
					tableTitle.setText("当月预约学员");
					break;
				}
			}
		});
		RadioButton radioButton = (RadioButton) findViewById(R.id.radiobtn_my_stats_this_month);
		// Checking the radio after the listener is attached fires onCheckedChanged if the state
		// changes, which loads this month's data on first display.
		radioButton.setChecked(true);
	}

	/**
	 * topbar字段中返回按钮的点击事件，需要跳转到上一级页面
	 * 
	 * @param view
	 */
	public void backButtonListener(View view) {
		finish();
	}

	/**
	 * 初始化数据和布局
	 */
	public void initData(int percent) {
		data = new ArrayList<Student>();
		Student s1 = new Student();
		s1.setNumber("1");
		s1.setName("张三");
		s1.setAppointTimes("2");
		s1.setDuration("4.0");
		Student s2 = new Student();
		s2.setNumber("2");
		s2.setName("喵小兔");
		s2.setAppointTimes("1");
		s2.setDuration("2.0");
		data.add(s1);
		data.add(s2);
		adapter = new MyStatsStudentAdapter(this, data);
		listView.setAdapter(adapter);

		// 设置百分比
		bar = (RoundProgressBar) findViewById(R.id.progressbar_my_stats);
		bar.setProgress(percent);
	}

}

/*
 * Shows the teacher's student list. After installing a custom title bar, it binds a
 * MyStudentAdapter to the list view; the adapter is built with a fresh empty list and the
 * ixueyuan_logic field. The back button closes the screen.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.dralarex.aijiabao_teacher.adapter.MyStudentAdapter;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.model.StudentInfo;
import com.dralarex.aijiabao_teacher.model.vo.XueYuanVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学员ACT
 */
public class MyStudentActivity extends Activity {

	private MyStudentAdapter mda;
	private IXueYuan_Logic ixueyuan_logic;
	private XueYuanVo xueyuanvo;
	private List<StudentInfo> daList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, and setFeatureInt
		// below can only fill the custom title once the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_student);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_top_my_student);
		ListView listview=(ListView)findViewById(R.id.listview_my_student_listview);
		ArrayList<StudentInfo> data= new ArrayList<StudentInfo>();
		MyStudentAdapter adapter=new MyStudentAdapter(this, data,ixueyuan_logic);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Takes a View to fit the click-handler signature; it only finishes this activity.
	 */
	public void backButtonListener(View v) {
		finish();
	}
}

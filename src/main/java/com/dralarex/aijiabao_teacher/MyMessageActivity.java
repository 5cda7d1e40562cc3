/*
 * Lists messages in an expandable list, grouped under three category titles, using sample data
 * built in onCreate and handed to MyMessageAdapter.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.dralarex.aijiabao_teacher.adapter.MyMessageAdapter;
import com.dralarex.aijiabao_teacher.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看我的消息
 * 
 */
public class MyMessageActivity extends Activity {

	/**
	 * Maps each group title to its messages. A HashMap keeps no insertion order, so group order
	 * depends on how MyMessageAdapter reads the keys.
	 */
	private HashMap<String, List<Message>> data;
	private MyMessageAdapter adapter;
	private ExpandableListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_my_message);

		listView = (ExpandableListView) findViewById(R.id.expandablelistview_my_message);

		data = new HashMap<String, List<Message>>();
		// Two sample messages, one read and one unread.
		List<Message> temp = new ArrayList<Message>();
		Message m1 = new Message();
		m1.setContent("1.您已经预约了2015年6月27日……");
		m1.setStatus("已读");
		Message m2 = new Message();
		m2.setContent("1.您已经预约了2015年6月28日……");
		m2.setStatus("未读");

		temp.add(m1);
		temp.add(m2);

		// All three titles map to the same list instance, so every group shows the same two
		// messages, and changing that list changes all three groups.
		data.put("预约消息（1）", temp);
		data.put("好友消息（0）", temp);
		data.put("其他消息（0）", temp);

		adapter = new MyMessageAdapter(data, this);
		listView.setAdapter(adapter);
	}

	/**
	 * topbar字段中返回按钮的点击事件，需要跳转到上一级页面
	 * 
	 * @param view
	 */
	public void backButtonListener(View view) {
		finish();
	}

}

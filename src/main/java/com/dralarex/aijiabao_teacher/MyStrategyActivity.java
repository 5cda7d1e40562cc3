/*
 * Shows an editable list of strategies under a custom title bar. The list starts empty, and a
 * footer image button appends a blank Strategy each time it is tapped.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dralarex.aijiabao_teacher.adapter.MyStrategyAdapter;
import com.dralarex.aijiabao_teacher.model.Strategy;

import java.util.ArrayList;

public class MyStrategyActivity extends Activity {

	private ListView listView;
	private ArrayList<Strategy> data;
	private MyStrategyAdapter adapter;
	private ImageView addStrategy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_strategy);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_my_strategy);
		listView = (ListView) findViewById(R.id.listview_my_strategy);

		data = new ArrayList<Strategy>();
		adapter = new MyStrategyAdapter(this, data);

		// Inflated with no parent, since the ListView attaches it as a footer.
		RelativeLayout footerView = (RelativeLayout) getLayoutInflater().inflate(R.layout.footer_my_strategy, null);
		addStrategy = (ImageView) footerView.findViewById(R.id.image_my_strategy_add);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);

		listView.setAdapter(adapter);

		addStrategy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap appends one blank Strategy to data and calls notifyDataSetChanged so
				// the ListView asks the adapter for its rows again.
				data.add(new Strategy());
				adapter.notifyDataSetChanged();
			}
		});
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

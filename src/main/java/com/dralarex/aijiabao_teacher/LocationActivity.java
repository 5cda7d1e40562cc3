/*
 * Lets the user search for a city under a custom title bar. While the trimmed search text is
 * empty, the hot-cities layout is shown. Once text is entered, that layout is hidden and a result
 * list filtered to the typed text is shown instead. Picking any result closes the screen without
 * returning a value.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

public class LocationActivity extends Activity {

	/**
	 * Shown only while the trimmed search text is empty.
	 */
	private LinearLayout hotCitiesLayout;
	/**
	 * Shown only while there is search text, and holds the filtered city list.
	 */
	private LinearLayout searchResultLayout;
	private ListView citiesListView;
	private AutoCompleteTextView searchAutoTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 使用自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingwei);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_top_dingwei);
		/**
		 * 获取热门城市布局layout_dingwei_hot_cities、search结果布局layout_dingwei_search_result、城市
		 * 列表 listview_dingwei_search_result、输入框 autotxt_location_search
		 **/
		hotCitiesLayout = (LinearLayout) findViewById(R.id.layout_dingwei_hot_cities);
		searchResultLayout = (LinearLayout) findViewById(R.id.layout_dingwei_search_result);

		citiesListView = (ListView) findViewById(R.id.listview_dingwei_search_result);

		searchAutoTxt = (AutoCompleteTextView) findViewById(R.id.autotxt_location_search);
		// The tapped position is ignored, so every result row does the same thing.
		citiesListView.setOnItemClickListener((parent, view, position, id) -> citiesListViewOnItemClickListener());

		// 为AutoTextView添加监听事件，隐藏显示的界面
		searchAutoTxt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimming means whitespace-only input counts as empty and brings back the hot
				// cities.
				String str = s.toString().trim();
				if (str.equals("")) {
					hotCitiesLayout.setVisibility(View.VISIBLE);
					searchResultLayout.setVisibility(View.GONE);
				} else {
					hotCitiesLayout.setVisibility(View.GONE);
					searchResultLayout.setVisibility(View.VISIBLE);

					// A fixed list of 13 city names is the only data source for search results.
					String[] strs = { "南京", "苏州", "无锡", "常州", "南通", "泰州", "扬州", "盐城", "镇江", "宿迁", "淮安", "徐州",
							"连云港" };
					// A fresh adapter is built and set on each text change, so each filter starts
					// from the full list.
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(LocationActivity.this,
							R.layout.listview_dingwei_city_item, strs);
					citiesListView.setAdapter(adapter);

					ArrayAdapter aAdapter = (ArrayAdapter) citiesListView.getAdapter();
					// ArrayAdapter's filter keeps items whose text starts with the input. For
					// example, typing "南" leaves 南京 and 南通.
					aAdapter.getFilter().filter(str);
				}
			}
		});
	}

	/**
	 * Closes the activity without passing back a result.
	 */
	public void citiesListViewOnItemClickListener() {
		EditText editText = (EditText) findViewById(R.id.autotxt_location_search);
		finish();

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

/*
 * Lists forum posts built from five sample entries and routes the user onward: tapping a row opens
 * PostDetailActivity, and tapping the write-post image opens WritePostActivity. Each Post is
 * filled from four parallel arrays indexed together, so those arrays must match titleList in
 * length.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dralarex.aijiabao_teacher.adapter.PostAdapter;
import com.dralarex.aijiabao_teacher.model.Post;

import java.util.ArrayList;
import java.util.List;

public class PostListActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiezilist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_module_tiezilist_top);
		
		ListView listview=(ListView)findViewById(R.id.listview_wtiezilist);
		List<Post> data=new ArrayList<Post>();
		
		String[] titleList={"学车 科目二的操作方法","科三挂了","学车福利到了，分期付款更便捷","今天考科目二，求祝福","可以转驾校的嘛"
		};
		String[] authorList={"sample_user6","sample_user7","sample_user8","sample_user4","sample_user9"
		};
		String[] timeList={"2015-8-1","2015-7-6","2015-6-21","2015-8-29","2015-8-25"
		};
		// Comment counts are kept as strings, the type setCommentNum takes here.
		String[] numList={"1","34","9","101","2212"
		};
		for (int i = 0; i < titleList.length; i++) {
			Post p=new Post();
			p.setTitle(titleList[i]);
			p.setAuthor(authorList[i]);
			p.setTime(timeList[i]);
			p.setCommentNum(numList[i]);
			data.add(p);
		}
		
		PostAdapter adapter=new PostAdapter(this,data);
		listview.setAdapter(adapter);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// No extras are attached, so every row opens the same detail screen, which builds
				// its own sample comments.
				Intent intent = new Intent(PostListActivity.this, PostDetailActivity.class);
				startActivity(intent);
				
			}
			
		});
	}
	
	public void postListClick(View view) {
		
		// Only the write-post image is handled; clicks from any other view id fall through and do
		// nothing.
		switch (view.getId()) {

		case R.id.image_tiezilist_writetiezi:
			
			Intent intent = new Intent(this, WritePostActivity.class);
			startActivity(intent);
			
			break;
		}

	}
	
	
	public void backButtonListener(View v) {
		finish();
	}
}

/*
 * Shows one post's comment thread from built-in sample data. Five comments are assembled from
 * parallel author, content and time arrays into PostComment objects and handed to a
 * PostCommentAdapter.
 */
package com.dralarex.aijiabao_teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.dralarex.aijiabao_teacher.adapter.PostCommentAdapter;
import com.dralarex.aijiabao_teacher.model.PostComment;

import java.util.ArrayList;
import java.util.List;

public class PostDetailActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiezixiangqing);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_module_tiezixiangqing_top);
		
		ListView listview=(ListView)findViewById(R.id.listview_tieziDetail);
		List<PostComment> data=new ArrayList<PostComment>();
		String[] commentList={"祝楼主顺利通过!","加油，我后天考","第二次过了","第一次哪里扣分了啊","明天考"
		};
		String[] authorList={"sample_user1","sample_user2","sample_user3","sample_user4","sample_user5"
		};
		String[] timeList={"2015-8-6 8:25","2015-8-7 12:25","2015-8-8 16:05","2015-8-9 10:45","2015-8-9 16:25"
		};
		// The loop runs over commentList's length, so authorList and timeList must be at least as
		// long or the indexing fails.
		for (int i = 0; i < commentList.length; i++) {
			PostComment pc=new PostComment();
			pc.setAuthor(authorList[i]);
			pc.setContent(commentList[i]);
			pc.setTime(timeList[i]);
			// Concatenation goes left to right, so i+1 is added as numbers first: i=0 gives "1楼"
			// and i=4 gives "5楼".
			pc.setFloor(i+1+"楼");
			data.add(pc);
		}
		PostCommentAdapter adapter=new PostCommentAdapter(this,data);
		listview.setAdapter(adapter);
	}
	public void backButtonListener(View v) {
		finish();
	}
}

/*
 * Fills one row per comment under a post with its author, content, time and floor, each set as
 * text on the row.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.PostComment;

import java.util.List;

/**
 * 帖子评论adapter
 */
public class PostCommentAdapter extends RowAdapter<PostComment> {

	public PostCommentAdapter(Context context, List<PostComment> list) {
		super(context, list, R.layout.template_listview_tiezixiangqing);
	}

	@Override
	protected void bind(View row, PostComment item) {
		setText(row, R.id.text_tiezixiangqing_comment_author, item.getAuthor());
		setText(row, R.id.text_tiezixiangqing_comment_content, item.getContent());
		setText(row, R.id.text_tiezixiangqing_comment_time, item.getTime());
		setText(row, R.id.text_tiezixiangqing_comment_floor, item.getFloor());
	}
}

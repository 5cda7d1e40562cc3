/*
 * Fills one row per post with title, author, time and comment count, each set as text on the row
 * by RowAdapter.setText.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.Post;

import java.util.List;

/**
 * 帖子列表adapter
 */
public class PostAdapter extends RowAdapter<Post> {

	public PostAdapter(Context context, List<Post> list) {
		super(context, list, R.layout.template_listview_tiezilist);
	}

	@Override
	protected void bind(View row, Post item) {
		setText(row, R.id.text_tiezilist_title, item.getTitle());
		setText(row, R.id.text_tiezilist_author, item.getAuthor());
		setText(row, R.id.text_tiezilist_time, item.getTime());
		setText(row, R.id.text_tiezilist_comment_num, item.getCommentNum());
	}
}

/*
 * Shows one row per video, holding only its name, with inflation and reuse handled by RowAdapter.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.InfoVideo;

import java.util.ArrayList;

/**
 * 视频列表adapter
 */
public class InfoVideoAdapter extends RowAdapter<InfoVideo> {

	public InfoVideoAdapter(Context context, ArrayList<InfoVideo> list) {
		super(context, list, R.layout.listview_fragment_info_videos_item);
	}

	@Override
	protected void bind(View row, InfoVideo item) {
		setText(row, R.id.text_videos_name, item.getName());
	}
}

/*
 * Fills one list row per circle with its name and member count text, leaving inflation and view
 * reuse to RowAdapter.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.Circle;

import java.util.List;

/**
 * 圈子列表adapter
 */
public class CircleAdapter extends RowAdapter<Circle> {

	public CircleAdapter(Context context, List<Circle> list) {
		super(context, list, R.layout.template_listview_quanzi);
	}

	@Override
	protected void bind(View row, Circle item) {
		setText(row, R.id.text_fragment_circle_circle_name, item.getCircleName());
		setText(row, R.id.text_fragment_circle_circle_num, item.getCircleNum());
	}
}

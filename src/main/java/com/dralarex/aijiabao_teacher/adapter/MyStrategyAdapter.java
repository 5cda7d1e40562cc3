/*
 * Supplies one row per strategy from the listview_my_strategy_item layout, with inflation and
 * reuse handled by RowAdapter.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.Strategy;

import java.util.ArrayList;

/**
 * 出行策略adapter: 每条策略一行
 */
public class MyStrategyAdapter extends RowAdapter<Strategy> {

	public MyStrategyAdapter(Context context, ArrayList<Strategy> list) {
		super(context, list, R.layout.listview_my_strategy_item);
	}

	@Override
	protected void bind(View row, Strategy item) {
	}
}

/*
 * Base for single-layout list adapters: getView inflates the layout only when no recycled view is
 * given, then hands the row and its item to the subclass's bind. The given list is read directly,
 * without a copy, so changes to it show after notifyDataSetChanged.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表adapter基类: 每项一行, 行布局加载后交给bind填充
 */
public abstract class RowAdapter<T> extends BaseAdapter {

	protected final List<T> list;
	protected final Context context;
	private final LayoutInflater inflater;
	private final int layout;

	protected RowAdapter(Context context, List<T> list, int layout) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because rows are recycled, bind must set every view it touches, or a row keeps the
		// previous item's values.
		if (convertView == null) {
			convertView = inflater.inflate(layout, parent, false);
		}
		bind(convertView, list.get(position));
		return convertView;
	}

	protected abstract void bind(View row, T item);

	protected static void setText(View row, int id, CharSequence text) {
		((TextView) row.findViewById(id)).setText(text);
	}
}

/*
 * Presents messages grouped by type in an expandable list: each key of the map is a group header,
 * and that key's messages are its children. The group order is fixed at construction by copying
 * the map's key set, so keys added to the map later never appear and a HashMap gives no set order.
 * Group and child views are inflated once, then reused, and their text is set through
 * RowAdapter.setText.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息分组adapter: 组为消息类型, 子项为该类型的消息
 */
public class MyMessageAdapter extends BaseExpandableListAdapter {

	private HashMap<String, List<Message>> data;
	private List<String> types;
	private LayoutInflater inflater;

	public MyMessageAdapter(HashMap<String, List<Message>> data, Context context) {
		this.data = data;
		// The key snapshot both orders the groups and maps a group position back to its map key.
		this.types = new ArrayList<String>(data.keySet());
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return types.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every key must map to a non-null list, or counting its children throws.
		return data.get(types.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return types.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(types.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change when the data changes; false tells the list not
		// to rely on them.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expandablelistview_my_message_type, parent, false);
		}
		RowAdapter.setText(convertView, R.id.text_my_message_type, types.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expandablelistview_my_message_item, parent, false);
		}
		Message message = (Message) getChild(groupPosition, childPosition);
		RowAdapter.setText(convertView, R.id.text_my_message_content, message.getContent());
		RowAdapter.setText(convertView, R.id.text_my_message_status, message.getStatus());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

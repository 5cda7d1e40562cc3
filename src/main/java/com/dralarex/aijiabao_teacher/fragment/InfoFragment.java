/*
 * Shows an expandable list of message groups filled with fixed sample messages. Each group key
 * maps to a list of Message objects that MyMessageAdapter renders. The fragment is a lazily
 * created shared instance, and its view is hidden whenever its menu is not visible.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.adapter.MyMessageAdapter;
import com.dralarex.aijiabao_teacher.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams")
public class InfoFragment extends Fragment {

	private static InfoFragment fragment;
	public static InfoFragment getNewInstance() {
		if(fragment==null){
			fragment = new InfoFragment();
		}
		return fragment;
	}
	private MyMessageAdapter adapter;
	private HashMap<String, List<Message>> data;
	private ExpandableListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info, null);
		listView = (ExpandableListView) view.findViewById(R.id.expandablelistview_my_message);
		// HashMap keeps no insertion order, so groups do not come out of data in the order of the
		// put calls below.
		data = new HashMap<String, List<Message>>();
		List<Message> list1 = new ArrayList<Message>();
		Message m1 = new Message();
		m1.setContent("1.您已经预约了2015年6月27日……");
		m1.setStatus("已读");
		Message m2 = new Message();
		m2.setContent("1.您已经预约了2015年6月28日……");
		m2.setStatus("未读");
		list1.add(m1);
		list1.add(m2);
		// All three group keys map to the same list1 object, so every group holds the same two
		// messages, and a change to one group's list shows in all of them.
		data.put("预约消息（1）", list1);
		data.put("好友消息（0）", list1);
		data.put("其他消息（0）", list1);
		adapter = new MyMessageAdapter(data,getActivity());
		listView.setAdapter(adapter);
		return view;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		// Nothing happens before the view exists, since getView() is null then.
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}
}

/*
 * Shows five named videos in a list, using its own layout and list id. onCreateView builds
 * InfoVideo entries from a fixed array of names and hands them to InfoVideoAdapter. The fragment
 * is a lazily created shared instance, and its view is hidden whenever its menu is not visible.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.adapter.InfoVideoAdapter;
import com.dralarex.aijiabao_teacher.model.InfoVideo;

import java.util.ArrayList;

public class InfoSub3Fragment extends Fragment {

	private static InfoSub3Fragment fragment;
	/**
	 * Creates the instance on the first call and reuses it afterwards.
	 */
	public static InfoSub3Fragment getNewInstance() {
		if(fragment==null){
			fragment = new InfoSub3Fragment();
		}
		return fragment;
	}
	private InfoVideoAdapter adapter;
	private ArrayList<InfoVideo> data;
	private ListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info_sub3, null);
		listView = (ListView) view.findViewById(R.id.listview_sub3_videos);
		data = new ArrayList<InfoVideo>();
		
		String[] vnames = new String[]{"倒车入库","坡道定点停车和起步","直角转弯","直角转弯","直角转弯"};
		// The fixed bound of 5 matches the length of vnames; a shorter array would throw at
		// vnames[i].
		for(int i=0;i<5;i++){
			InfoVideo iv = new InfoVideo();
			iv.setName(vnames[i]);
			data.add(iv);
		}
		
		// The adapter receives the whole list built above, one row per InfoVideo.
		adapter = new InfoVideoAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		// getView() is null before onCreateView, so visibility only changes once the view exists.
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}
}

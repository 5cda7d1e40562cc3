/*
 * Shows a fixed list of five circles, each with a name and a member count built from two parallel
 * arrays. Tapping any row opens PostListActivity, whatever its position. One shared instance is
 * returned by getNewInstance, and its view is hidden whenever its menu is not visible.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dralarex.aijiabao_teacher.PostListActivity;
import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.adapter.CircleAdapter;
import com.dralarex.aijiabao_teacher.model.Circle;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends Fragment {

	private static CircleFragment fragment;
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static CircleFragment getNewInstance() {
		if(fragment==null){
			fragment = new CircleFragment();
		}
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_module_quanzi,null);
		ListView listview = (ListView) view.findViewById(R.id.listview_quanzi);
		
		List<Circle> data = new ArrayList<Circle>();
		String[] circleList = new String[]{"南京圈子","倒车","坡道定点停车","科目一交流圈","Adidas"};
		String[] numList = new String[]{"126","2315","2","42","35345"};
		
		// The bound comes from circleList, so numList must be at least as long; entry i pairs name
		// i with count i, e.g. the second circle gets count "2315".
		for(int i=0;i<circleList.length;i++){
			Circle c = new Circle();
			c.setCircleName(circleList[i]);
			c.setCircleNum(numList[i]);
			data.add(c);
		}
		
		CircleAdapter adapter = new CircleAdapter(getActivity(), data);
		listview.setAdapter(adapter);
		// The listener ignores position and id, so every row opens the same screen.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {
				Intent intent = new Intent(getActivity(),PostListActivity.class);
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		// getView() is null before onCreateView, so visibility is only changed once a view exists.
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}
}

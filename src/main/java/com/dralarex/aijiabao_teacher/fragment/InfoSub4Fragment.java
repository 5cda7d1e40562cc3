/*
 * Inflates a layout with no further setup, returns one lazily created shared instance, and hides
 * its view whenever its menu is not visible.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralarex.aijiabao_teacher.R;

public class InfoSub4Fragment extends Fragment {

	private static InfoSub4Fragment fragment;
	/**
	 * Later calls return the instance created on the first call.
	 */
	public static InfoSub4Fragment getNewInstance() {
		if(fragment==null){
			fragment = new InfoSub4Fragment();
		}
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info_sub4, null);
		
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		// Skipped while getView() is null, before onCreateView.
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}
}

/*
 * Shows the home screen by inflating fragment_home with no parent, so the root's layout parameters
 * are not resolved against the container.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralarex.aijiabao_teacher.R;

/**
 * 首页
 */
public class HomeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
	}
}

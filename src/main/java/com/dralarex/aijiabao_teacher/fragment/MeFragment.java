/*
 * Shows the login button, or in its place the stored mobile number once one is saved. The check
 * runs only in onCreateView, so a later login appears only when the view is created again. A
 * single shared instance is kept, and its view is hidden whenever its menu is not visible.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.frame.utils.MyDataUtils;

/**
 * 我的管理
 *
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class MeFragment extends Fragment {

	private Button me_login;
	private String phone;
	/**
	 * 单例模式（懒汉模式）
	 */
	private static MeFragment meFragment;
	public static MeFragment getNewInstance(){
		if(meFragment==null){
			meFragment = new MeFragment();
		}
		return meFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me, null);
		
		me_login = (Button) view.findViewById(R.id.me_login);
		
		// Reads the mobile number saved under "UserInfo"; null or empty counts as not logged in.
		phone = (String) MyDataUtils.getData(getActivity(), "UserInfo", "mobile", String.class);
		// A logged-in user sees the number on a disabled button, so tapping it does nothing.
		if(phone!=null && !phone.isEmpty()){
			me_login.setText(phone);
			me_login.setEnabled(false);
		}else{
			me_login.setText(R.string.me_login);
			me_login.setEnabled(true);
		}
		
		return view;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		if (this.getView() != null) {
			// getView() is null before onCreateView, so visibility only changes once a view
			// exists.
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}
}

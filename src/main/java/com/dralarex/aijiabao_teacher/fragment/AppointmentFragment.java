/*
 * Shows a coach's booking schedule as two lists: dates on one side and, for a tapped date, its
 * booked items on the other. onCreateView binds the views, then initdata sends the schedule
 * request and builds the date adapter, then getdata sets the date click handler. The reply reaches
 * handleStateMessage, which stores the YuyueVo and calls getdata again to rebuild dateList.
 * dateList and yuyuevo's bookings stay index-aligned, and the click handler relies on that to find
 * a date's items. Successful open and close results send a fresh schedule request.
 */
package com.dralarex.aijiabao_teacher.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.adapter.AppointDateAdapter;
import com.dralarex.aijiabao_teacher.adapter.AppointDetailAdapter;
import com.dralarex.aijiabao_teacher.logic.yuyuelogic.IYuyue_logic;
import com.dralarex.aijiabao_teacher.model.Bookingsinfo;
import com.dralarex.aijiabao_teacher.model.vo.ItemsVo;
import com.dralarex.aijiabao_teacher.model.vo.YuyueVo;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.fragment.BaseFragment;
import com.dralarex.frame.utils.MyDataUtils;
import com.dralarex.frame.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-pane booking screen: the left list shows the dates and the right list shows the details of
 * the tapped date. Data arrives as a YuyueVo in message YUYUE_SUCESS.
 */
public class AppointmentFragment extends BaseFragment {

	private ListView listview_fragment_appointment_date;              //左边日期列表
	private ListView listview_fragment_appointment_appoint;         //右边预约详情
	private TextView xiuxi_yuanying;
	private ProgressBar progressBar2;
	private static AppointmentFragment fragment;
	/**
	 * Returns one shared instance, created on the first call and reused afterwards, so its fields
	 * outlive any single view.
	 */
	public static AppointmentFragment getNewInstance() {
		if (fragment == null) {
			fragment = new AppointmentFragment();
		}
		return fragment;
	}

	private IYuyue_logic iyuyue_logic;
	/**
	 * Items of the most recently tapped enabled date; cleared and refilled on each tap, then
	 * handed to a new AppointDetailAdapter.
	 */
	private List<ItemsVo> itemList;
	/**
	 * One entry per booking in yuyuevo, in the same order; empty until the first YUYUE_SUCESS.
	 */
	private List<Bookingsinfo> dateList;
	/**
	 * Latest schedule from message YUYUE_SUCESS; stays null until then.
	 */
	private YuyueVo yuyuevo;
	private AppointDateAdapter ada;
	private AppointDateAdapter ada1;
	private AppointDetailAdapter ade;
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_appointment, null);
		xiuxi_yuanying = (TextView)view.findViewById(R.id.xiuxi_yuanying);
		progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
		// The progress bar stays visible until message YUYUE_SUCESS hides it.
		progressBar2.setVisibility(View.VISIBLE);
		initView(view);
		initdata();
		getdata();
		return view;
	}

	/**
	 * Hides the whole view with GONE when the menu is not visible; before onCreateView getView()
	 * is null, so nothing changes.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisibile) {
		super.setMenuVisibility(menuVisibile);
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisibile ? View.VISIBLE : View.GONE);
		}
	}

	private void initView(View view) {
		// The two ListView fields are read right after this call, in initdata and getdata, so it
		// must run first; any exception is only printed and onCreateView carries on.
		try {
			ViewUtils.initView(this, view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initLogic() {
		iyuyue_logic = (IYuyue_logic) super
				.getLogicByInterfaceClass(IYuyue_logic.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both adapters exist here because onCreateView creates them before onResume runs.
		ada.notifyDataSetChanged();
		ada1.notifyDataSetChanged();
	}

	private void initdata() {
		itemList = new ArrayList<ItemsVo>();
		String auth_token=(String)MyDataUtils.getData(getActivity(), "UserInfo", "auth_token", String.class);
		String training_item_id=(String)MyDataUtils.getData(getActivity(), "Training0", "id", String.class);
		// Requests the coach schedule. Case YUYUE_SUCESS in handleStateMessage later stores the result and
		// fills dateList.
		iyuyue_logic.coach(auth_token, training_item_id);
		dateList=new ArrayList<Bookingsinfo>();
		// Both adapters wrap the same dateList, so getdata's in-place refill appears after
		// notifyDataSetChanged without new adapters.
		ada = new AppointDateAdapter(getActivity(), dateList,iyuyue_logic);
		ada1 = new AppointDateAdapter(getActivity(), dateList,iyuyue_logic);
		listview_fragment_appointment_date.setAdapter(ada);
	}
	public void getdata(){
		// Before the first reply yuyuevo is null, so only the click handler is set and dateList
		// stays empty, which also means no row can be tapped before yuyuevo exists.
		if(yuyuevo!=null){
			// 重新加载时先清空，保持与 yuyuevo 的下标一致
			dateList.clear();
			// For a schedule of 7 bookings this adds 7 entries, entry i copying the date, week,
			// enable flag and message of booking i.
			for(int i=0;i<yuyuevo.getBookingsvo().size();i++){
				Bookingsinfo bf=new Bookingsinfo();
				bf.setDate(yuyuevo.getBookingsvo().get(i).getBookingsinfo().getDate());
				bf.setWeek(yuyuevo.getBookingsvo().get(i).getBookingsinfo().getWeek());
				bf.setEnable(yuyuevo.getBookingsvo().get(i).getBookingsinfo().getEnable());
				bf.setMessge(yuyuevo.getBookingsvo().get(i).getBookingsinfo().getMessge());
				dateList.add(bf);
			}
			ada.notifyDataSetChanged();
			ada1.notifyDataSetChanged();
		}
		listview_fragment_appointment_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Only the exact string "true" opens the date; any other value shows the closed
				// notice. Position indexes yuyuevo's bookings directly through the alignment kept
				// above, e.g. tapping row 2 reads booking 2's items.
				if(dateList.get(position).getEnable().equals("true")){				
				itemList.clear();
				for(int i=0;i<yuyuevo.getBookingsvo().get(position).getItemsvo().size();i++){
					ItemsVo items=new ItemsVo();
					items.setItemsInfo(yuyuevo.getBookingsvo().get(position).getItemsvo().get(i).getItemsInfo());
					items.setMembersvo(yuyuevo.getBookingsvo().get(position).getItemsvo().get(i).getMembersvo());
					itemList.add(items);
				}
				// A new detail adapter is built on every tap and also receives the booking's date
				// and the logic object.
				ade = new AppointDetailAdapter(getActivity(),itemList,yuyuevo.getBookingsvo().get(position).getBookingsinfo().getDate(),iyuyue_logic);
				listview_fragment_appointment_appoint.setAdapter(ade);
				listview_fragment_appointment_appoint.setVisibility(View.VISIBLE);
				xiuxi_yuanying.setVisibility(View.GONE);
				ade.notifyDataSetChanged();
				}else{
					// The closed branch hides the detail list and shows a notice that booking is
					// closed for the day.
					itemList.clear();
					listview_fragment_appointment_appoint.setVisibility(View.GONE);
					xiuxi_yuanying.setVisibility(View.VISIBLE);
					xiuxi_yuanying.setText("亲，今日已关闭预约哦！");
				}
			}
		});
	}
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// Stores the schedule, hides the loading bar and rebuilds dateList through getdata.
		case FusionMessage.YUYUE_SUCESS:
		yuyuevo=(YuyueVo) msg.obj;
		progressBar2.setVisibility(View.GONE);
		getdata();
		ada.notifyDataSetChanged();
		ada1.notifyDataSetChanged();
		getView();
			break;
		// A failed schedule request sends the user to LoginActivity.
		case FusionMessage.YUYUE_FAIL:
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			break;
		case FusionMessage.CLOSE_SUCESS:
			// Shows the server text, then requests the schedule again with the stored token and
			// training item id, so the lists refresh when YUYUE_SUCESS arrives.
			Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
			String auth_token=(String)MyDataUtils.getData(getActivity(), "UserInfo", "auth_token", String.class);
			String training_item_id=(String)MyDataUtils.getData(getActivity(), "Training0", "id", String.class);
			iyuyue_logic.coach(auth_token, training_item_id);
			break;
		case FusionMessage.YUYUE_ERRSTR:
		case FusionMessage.CLOSE_ERROR:
		case FusionMessage.CLOSE_FAIL:
		case FusionMessage.OPEN_FAIL:
		case FusionMessage.OPEN_ERROR:
			// These error cases only show the text of msg.obj, so each expects msg.obj to be
			// non-null.
			Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
			break;
		case FusionMessage.OPEN_SUCESS:
			// Same refresh path as CLOSE_SUCESS.
			Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
			String auth=(String)MyDataUtils.getData(getActivity(), "UserInfo", "auth_token", String.class);
			String training=(String)MyDataUtils.getData(getActivity(), "Training0", "id", String.class);
			iyuyue_logic.coach(auth, training);
			break;
		default:
			break;
		}
}
}

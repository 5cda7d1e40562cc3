/*
 * Binds one list row per booking day, showing the weekday, the date and an on/off checkbox set
 * from the day's enable flag. Checking a box calls the booking logic's open with the stored auth
 * token, training item id, coach id and the row's date. Unchecking opens a dialog to pick a
 * reason; confirm sends close with that reason, and cancel re-checks the box.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.logic.yuyuelogic.IYuyue_logic;
import com.dralarex.aijiabao_teacher.model.Bookingsinfo;
import com.dralarex.frame.utils.MyDataUtils;

import java.util.List;

/**
 * 约车日期设置adapter
 */
@SuppressLint("InflateParams")
public class AppointDateAdapter extends BaseAdapter {


	/**
	 * Caches a row's three views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	public static class ViewHolder {
		public TextView dayOfWeek;
		public TextView day;
		public CheckBox onOrOff;
	}

	private List<Bookingsinfo> list;
	private LayoutInflater inflater;
	/**
	 * Starts at -1; only the getter and setter touch it, and getView ignores it.
	 */
	private int seleted = -1;
	private Context context;
	private IYuyue_logic iyuyue_logic;
	private String remark = null;

	public AppointDateAdapter(Context context, List<Bookingsinfo> list,IYuyue_logic iyuyue_logic) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.iyuyue_logic = iyuyue_logic;
	}

	public int getSeleted() {
		return seleted;
	}

	public void setSeleted(int seleted) {
		this.seleted = seleted;
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the item layout's root layout params are not applied.
			convertView = this.inflater.inflate(
					R.layout.listview_fragment_appointment_date_item, null);

			viewHolder.dayOfWeek = (TextView) convertView
					.findViewById(R.id.text_fragment_appointment_dayOfWeek);
			viewHolder.day = (TextView) convertView
					.findViewById(R.id.text_fragment_appointment_day);
			viewHolder.onOrOff = (CheckBox) convertView
					.findViewById(R.id.checkbox_day_on_or_off);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.dayOfWeek.setText(this.list.get(position).getWeek());
		viewHolder.day.setText(this.list.get(position).getDate());
		// a recycled row still carries the listener of its previous position
		viewHolder.onOrOff.setOnCheckedChangeListener(null);
		// The enable flag is a string: only "true" checks the box, anything else such as "false"
		// leaves it clear, and a null flag would throw. State is set while no listener is
		// attached, so rebinding never calls open or close.
		if(this.list.get(position).getEnable().equals("true")){
			viewHolder.onOrOff.setChecked(true);
		}else{
			viewHolder.onOrOff.setChecked(false);
		}
		final ViewHolder holder=viewHolder;
		viewHolder.onOrOff
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton v,
							boolean checked) {
						if (checked == false) {
							// ask for the reason before closing the day
							LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_appointment_close_reason, null);
							AlertDialog.Builder builder = new AlertDialog.Builder(
									inflater.getContext());
							// The dialog's window takes the inflated reason layout only after
							// show(), replacing the builder's default content.
							final Dialog dialog = builder.create();
							dialog.show();
							dialog.getWindow().setContentView(layout);
									
							Button confirm = (Button) layout.findViewById(R.id.btn_dialog_confirm);
							Button cancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
							RadioButton xiuxi = (RadioButton)layout.findViewById(R.id.xiuxi);
							RadioButton qingjia = (RadioButton)layout.findViewById(R.id.qingjia);
							RadioButton qita = (RadioButton)layout.findViewById(R.id.qita);
							// remark is a field shared by every row and dialog. Each dialog starts it
							// over, so it stays null if no reason was tapped before confirm.
							remark = null;
							qingjia.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									remark = "请假";
									
								}
							});
							qita.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									remark = "其他";
									
								}
							});
							xiuxi.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									remark = "休息";
									
								}
							});
							
							cancel.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									// Re-checking runs this listener again with checked true, so
									// cancelling also sends an open for this date.
									holder.onOrOff.setChecked(true);
								}
							});
							confirm.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The token comes from "UserInfo" and the training item id
									// from "Training0"; the date is read from the list when
									// confirm is tapped, and remark is null if no reason was
									// picked.
									String auth_token =  (String)  MyDataUtils.getData(context, "UserInfo", "auth_token", String.class);
									String training_item_id = (String)MyDataUtils.getData(context, "Training0", "id", String.class);
									iyuyue_logic.close(auth_token, training_item_id, list.get(position).getDate(), null, remark);
										dialog.dismiss();
									
								}
							});
						}else{
							String auth_token =  (String)  MyDataUtils.getData(context, "UserInfo", "auth_token", String.class);
							String training_item_id = (String)MyDataUtils.getData(context, "Training0", "id", String.class);
							// Opening a day also passes the coach id, stored under "UserInfo", as
							// the member argument.
							String member = (String)MyDataUtils.getData(context, "UserInfo", "coach_id", String.class);
							iyuyue_logic.open(auth_token, training_item_id, member, list.get(position).getDate(), null);
						}
					}
		});

		return convertView;
	}

	/**
	 * Subclasses get the clicked row's position from the view's tag, which must hold an Integer; a
	 * missing tag fails on unboxing, another type on the cast.
	 */
	public static abstract class MyClickListener implements View.OnClickListener {
		public abstract void myOnClick(int position, View v);

		@Override
		public void onClick(View v) {
			myOnClick((Integer) v.getTag(), v);
		}
	}

}

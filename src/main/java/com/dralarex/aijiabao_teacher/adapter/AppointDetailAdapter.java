/*
 * Binds one row per time slot of a single day: the slot's period, the names of the members booked
 * into it, a checkbox showing whether the slot is enabled, and a confirm button. Toggling the
 * checkbox reads the token, training item id and (when opening) the coach id from
 * SharedPreferences groups, then calls open or close on the logic object with the adapter's date
 * and the row's period. The confirm button starts ConfirmAppointActivity with the date and period
 * as extras.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dralarex.aijiabao_teacher.ConfirmAppointActivity;
import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.logic.yuyuelogic.IYuyue_logic;
import com.dralarex.aijiabao_teacher.model.MembersInfo;
import com.dralarex.aijiabao_teacher.model.vo.ItemsVo;
import com.dralarex.frame.utils.MyDataUtils;

import java.util.List;

/**
 * 某一天各时段的预约详情adapter: 时段, 已预约学员, 开关, 确认预约
 */
public class AppointDetailAdapter extends RowAdapter<ItemsVo> {

	/**
	 * One date shared by every row; it goes to open, close and the confirm screen alike.
	 */
	private String date;
	private IYuyue_logic iyuyue_logic;

	public AppointDetailAdapter(Context context, List<ItemsVo> list, String date, IYuyue_logic iyuyue_logic) {
		super(context, list, R.layout.listview_fragment_appointment_appoint_item);
		this.date = date;
		this.iyuyue_logic = iyuyue_logic;
	}

	@Override
	protected void bind(View convertView, ItemsVo item) {
		final String period = item.getItemsInfo().getPeriod();
		setText(convertView, R.id.text_fragment_appointment_detail_time, period);
		// Names are joined by single spaces with none in front, e.g. members A and B give "A B"; a
		// null member list leaves the text empty.
		StringBuilder names = new StringBuilder();
		List<MembersInfo> members = item.getMembersvo();
		for (int i = 0; members != null && i < members.size(); i++) {
			names.append(i == 0 ? "" : " ").append(members.get(i).getName());
		}
		setText(convertView, R.id.yuding_xueyuan, names);

		CheckBox onOrOff = (CheckBox) convertView.findViewById(R.id.checkbox_appoint_on_or_off);
		// the state is set with no listener, so binding a row never opens or closes it
		onOrOff.setOnCheckedChangeListener(null);
		// Only the exact string "true" checks the box, so null or any other text shows the slot as
		// off.
		onOrOff.setChecked("true".equals(item.getItemsInfo().getEnable()));
		onOrOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// getData returns null for a missing key, so these values can reach the logic call
				// as null.
				String auth_token = (String) MyDataUtils.getData(context, "UserInfo", "auth_token", String.class);
				String training_item_id = (String) MyDataUtils.getData(context, "Training0", "id", String.class);
				if (isChecked) {
					String member = (String) MyDataUtils.getData(context, "UserInfo", "coach_id", String.class);
					iyuyue_logic.open(auth_token, training_item_id, member, date, period);
				} else {
					iyuyue_logic.close(auth_token, training_item_id, date, period, null);
				}
			}
		});

		convertView.findViewById(R.id.text_confirm_appoint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ConfirmAppointActivity.class);
				intent.putExtra("date", date);
				// The extra key is spelled "peroid", and the receiving screen has to read that
				// same spelling.
				intent.putExtra("peroid", period);
				context.startActivity(intent);
			}
		});
	}
}

/*
 * Fills one statistics table row per student with number, name, appointment count and duration,
 * each shown as the text stored in the bean.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.Student;

import java.util.ArrayList;

/**
 * 统计学员表adapter
 */
public class MyStatsStudentAdapter extends RowAdapter<Student> {

	public MyStatsStudentAdapter(Context context, ArrayList<Student> list) {
		super(context, list, R.layout.listview_my_stats_student_table_item);
	}

	@Override
	protected void bind(View row, Student item) {
		setText(row, R.id.text_my_stats_student_number, item.getNumber());
		setText(row, R.id.text_my_stats_student_name, item.getName());
		setText(row, R.id.text_my_stats_appoint_times, item.getAppointTimes());
		setText(row, R.id.text_my_stats_duration, item.getDuration());
	}
}

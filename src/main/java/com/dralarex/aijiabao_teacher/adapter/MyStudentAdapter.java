/*
 * Shows students by name and phone and filters them by text that must appear in either field. All
 * students are copied once at construction; the filter searches that copy in the background, then
 * replaces the contents of the caller's own list in place. A caller reading students by position
 * from that list therefore sees the same rows as the adapter.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.model.StudentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员列表adapter. 过滤时就地缩小传入的list(调用方按位置从同一list取学员), 全部学员另存一份
 */
public class MyStudentAdapter extends RowAdapter<StudentInfo> implements Filterable {

	/**
	 * Copy taken at construction; students added to the caller's list afterwards are absent from
	 * it and vanish on the next filter.
	 */
	private final List<StudentInfo> all;

	public MyStudentAdapter(Context context, List<StudentInfo> list, IXueYuan_Logic iXueYuan_Logic) {
		super(context, list, R.layout.listview_my_student_student_item);
		this.all = new ArrayList<StudentInfo>(list);
	}

	@Override
	protected void bind(View row, StudentInfo item) {
		setText(row, R.id.text_my_student_name, item.getName());
		setText(row, R.id.text_my_student_phone, item.getTel());
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				List<StudentInfo> found = new ArrayList<StudentInfo>();
				for (StudentInfo student : all) {
					// The match is case-sensitive and an empty constraint keeps every student; a
					// null name or phone throws here.
					if (student.getName().contains(constraint) || student.getTel().contains(constraint)) {
						found.add(student);
					}
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// publishResults runs on the UI thread, so the shared list changes there just
				// before the list is told to redraw.
				list.clear();
				list.addAll((List<StudentInfo>) results.values);
				notifyDataSetChanged();
			}
		};
	}
}

/*
 * Fills the View-typed fields of an object with the views under a root whose resource id name
 * equals the field name, using reflection to find and write each field.
 */
package com.dralarex.frame.utils;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 按字段名查找同名id的控件并赋给该字段
 */
public class ViewUtils {

	public static void initView(Activity activity) {
		initView(activity, activity.getWindow().getDecorView());
	}

	public static void initView(Object target, View root) {
		// getDeclaredFields gives only the fields declared on the object's own class, so fields
		// inherited from a superclass are never filled.
		for (Field field : target.getClass().getDeclaredFields()) {
			if (!View.class.isAssignableFrom(field.getType())) {
				continue;
			}
			int id = root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
			// getIdentifier returns 0 when no id of that name exists, so the lookup is skipped and
			// the field keeps its value; a field whose view is not under this root is also left as
			// it is.
			View view = id == 0 ? null : root.findViewById(id);
			if (view != null) {
				try {
					field.setAccessible(true);
					field.set(target, view);
				} catch (IllegalAccessException e) {
					MyLogUtils.e("ViewUtils", "initView is err", e);
				}
			}
		}
	}
}

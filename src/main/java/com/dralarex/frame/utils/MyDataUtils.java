/*
 * Stores key-value data in private SharedPreferences files named by the caller. objectToMap turns
 * an object's fields into a map keyed by field name, skipping nulls. putData writes such a map, so
 * an object can be saved field by field and read back one key at a time with getData.
 */
package com.dralarex.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 以名称分组, 把键值数据存入SharedPreferences
 */
public class MyDataUtils {

	public static HashMap<String, Object> objectToMap(Object object, HashMap<String, Object> map) {
		// Only fields declared by the runtime class are read; inherited fields are left out.
		for (Field field : object.getClass().getDeclaredFields()) {
			try {
				field.setAccessible(true);
				Object value = field.get(object);
				if (value != null) {
					map.put(field.getName(), value);
				}
			} catch (IllegalAccessException e) {
				MyLogUtils.e("MyDataUtils", "objectToMap is err", e);
			}
		}
		return map;
	}

	public static void putData(Context context, String name, Map<String, Object> map) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// Integers are kept as ints; every other value is stored as its toString, so Boolean
			// true reads back as the string "true".
			if (entry.getValue() instanceof Integer) {
				editor.putInt(entry.getKey(), (Integer) entry.getValue());
			} else {
				editor.putString(entry.getKey(), entry.getValue().toString());
			}
		}
		editor.commit();
	}

	/** 没有该数据时返回null */
	public static Object getData(Context context, String name, String key, Class<?> type) {
		// The cast throws when the stored type differs, e.g. an int stored by putData and then
		// read as String.
		return type.cast(context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().get(key));
	}

	public static void deleteData(Context context, String name) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
	}
}

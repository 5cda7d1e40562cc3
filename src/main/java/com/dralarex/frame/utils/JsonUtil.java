/*
 * Turns server JSON replies into app models. Small helpers read single keys such as "message",
 * "error" or "result" from a reply object. getJsonlogin and getJsonYuyue walk nested objects and
 * arrays and build VO wrappers. They fill each level's bean through jsonToBean, which sets
 * declared fields by reflection via setValue. The shared Gson instance converts whole objects in
 * both directions. Each org.json-based method catches JSONException and gives null, false or a
 * partial result instead of throwing.
 */
package com.dralarex.frame.utils;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.dralarex.aijiabao_teacher.model.Bookingsinfo;
import com.dralarex.aijiabao_teacher.model.CoachInfo;
import com.dralarex.aijiabao_teacher.model.CorpInfo;
import com.dralarex.aijiabao_teacher.model.ItemsInfo;
import com.dralarex.aijiabao_teacher.model.MembersInfo;
import com.dralarex.aijiabao_teacher.model.StudentInfo;
import com.dralarex.aijiabao_teacher.model.Training_itemsInfo;
import com.dralarex.aijiabao_teacher.model.UserInfo;
import com.dralarex.aijiabao_teacher.model.vo.BookingsVo;
import com.dralarex.aijiabao_teacher.model.vo.ItemsVo;
import com.dralarex.aijiabao_teacher.model.vo.LoginVo;
import com.dralarex.aijiabao_teacher.model.vo.YuyueVo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class JsonUtil {
	/**
	 * Shared by objectToJson and JsonToObject.
	 */
	public static Gson GSON = new Gson();
	private static final String TAG = "JsonUtil";

	public static String objectToJson(Object entity) {
		// Uses the runtime class rather than the declared type, so subclass fields are written; a
		// null entity throws NullPointerException here.
		return GSON.toJson(entity, entity.getClass());

	}

	/**
	 * Returns null both when the key is absent and when the text is not a JSON object.
	 */
	public static String getJsonKey(String json, String jsonKey) {
		if (json == null || json.isEmpty()) {
			throw new RuntimeException("json is null");
		}

		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(jsonKey)) {
				return jsonObject.getString(jsonKey);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gives true only when "message" is present and "error" is absent, so
	 * {"message":"x","error":"y"} gives false; unparsable text also gives false.
	 */
	public static boolean isResultOk(String json) {
		if (json == null || json.isEmpty()) {
			throw new RuntimeException("json is null");
		}

		boolean bool = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.has("error") && jsonObject.has("message")) {
				bool = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bool;
	}

	/**
	 * 此方法适用于不加注解的bean实体
	 * 
	 * @param json
	 *            bean的json字符串
	 * @param beanCls
	 *            返回是Bean的对象的类class
	 * @return 不为空然返回beanCls
	 */
	public static <T> T JsonToObject(String json, Class<T> beanCls) {

		T t = GSON.fromJson(json, beanCls);
		return t;

	}

	/**
	 * 得到json中键对应的string值
	 * 
	 * @param json
	 *            参数
	 * @param jsonKey
	 * @return 若值为空则是""
	 */
	public static String[] getJsonforKey(String json, String... jsonKey) {
		// Asking for no keys gives null, the same result as a parse failure.
		if (jsonKey == null || jsonKey.length == 0) {
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			String[] values = new String[jsonKey.length];
			for (int i = 0; i < jsonKey.length; i++) {
				// get throws JSONException for a missing key, so one absent key makes the whole
				// call return null instead of a partly filled array.
				Object object = jsonObject.get(jsonKey[i]);
				String value = "";
				if (object == null) {
					value = "";
				} else {
					// Concatenation turns numbers and booleans into text, for example 3 becomes
					// "3".
					value = object + "";
				}
				values[i] = value;
			}
			return values;
		} catch (JSONException e) {
			MyLogUtils.e(TAG, "getJsonforKey is err", e);
		}
		return null;
	}

	/**
	 * 获取 接口信息 json
	 * 
	 * @param json
	 * @return
	 */
	public static String getJsonforMsg(String json) {
		String message = null;
		try {
			// A missing "message" key or invalid JSON lands in the catch and leaves null.
			message = new JSONObject(json).get("message").toString();
		} catch (JSONException e) {
			MyLogUtils.e(TAG, "getJsonforMsg IS ERR:", e);
		}
		return message;
	}

	/**
	 * 获取 接口信息 json
	 * 
	 * @param json
	 * @return
	 */
	public static String getJsonforError(String json) {
		String error = null;
		try {
			error = new JSONObject(json).get("error").toString();
		} catch (JSONException e) {
			MyLogUtils.e(TAG, "getJsonforMsg IS ERR:", e);
		}
		return error;
	}

	/**
	 * 获取 接口信息 json
	 * 
	 * @param json
	 * @return
	 */
	public static boolean getJsonforResult(String json) {
		boolean b = false;
		try {
			// True only when "result" exists and its text is exactly "success"; a missing key or
			// bad JSON gives false.
			b = new JSONObject(json).get("result").toString()
					.equals("success");
		} catch (JSONException e) {
			MyLogUtils.e(TAG, "getJsonforResult IS ERR:", e);
		}
		return b;
	}
	
	
	/**
	 * 从json中获取值 返回到一个VO对象
	 * 
	 * @param json
	 * @return
	 */
	public static LoginVo getJsonlogin(String json) {
		JSONObject total_json;
		try {
			total_json = new JSONObject(json);
			// A reply with an "error" key gives null, the same as unparsable input.
			if (total_json.has("error")) {
				return null;
			}
			LoginVo loginVo = new LoginVo();

			// The user fields are read from the top level of the reply, not from a nested object.
			UserInfo userInfo = jsonToBean(json, UserInfo.class);
			loginVo.setUserInfo(userInfo);
			
			// corp and training_items are optional; when one is absent its LoginVo setter is not
			// called. corp must be an object, or the cast throws ClassCastException out of this
			// method.
			if(total_json.has("corp")){
				JSONObject corp_json =(JSONObject) total_json.get("corp");	
				CorpInfo corpInfo = jsonToBean(corp_json.toString(), CorpInfo.class);
				loginVo.setCorpInfo(corpInfo);
			}
			if(total_json.has("training_items")){
				JSONArray array_training =(JSONArray) total_json.get("training_items");	
				List<Training_itemsInfo> mlist_training = new ArrayList<Training_itemsInfo>();
				for (int i = 0; array_training != null && i < array_training.length(); i++) {
					// Each array element is taken as JSON text and parsed again by jsonToBean.
					Training_itemsInfo training_itemsInfo = jsonToBean(array_training.getString(i), Training_itemsInfo.class);
					mlist_training.add(training_itemsInfo);
				}
				
				loginVo.setMlist_Training_itemsInfos(mlist_training);
			}
			

			return loginVo;

		} catch (JSONException e) {
			e.printStackTrace();

		}
		return null;

	}

	/**
	 * Builds a tree of bookings, each with items, each with members, and reads CoachInfo from the
	 * top level. An "error" key or unparsable input gives null. A JSONException after the YuyueVo
	 * is created still returns that partly built object.
	 */
	public static YuyueVo getJsonYuyue(String json) {
		JSONObject total_json;
		YuyueVo yuyueVo = null;
		try {
			total_json = new JSONObject(json);
			// Left empty on purpose in effect: yuyueVo stays null and is returned.
			if (total_json.has("error")) {

			} else {
				yuyueVo = new YuyueVo();

				CoachInfo coachInfo = jsonToBean(json, CoachInfo.class);
				yuyueVo.setCoachInfo(coachInfo);

				if (total_json.has("bookings")) {
					JSONArray bookings_json = total_json
							.getJSONArray("bookings");
					List<BookingsVo> mlist_bookings = new ArrayList<BookingsVo>();
					for (int i = 0; bookings_json != null
							&& i < bookings_json.length(); i++) {
						BookingsVo bookingsVo = new BookingsVo();
						// Each booking element is read twice: as text for the Bookingsinfo bean
						// and as an object to reach its "items" array.
						Bookingsinfo bookingsinfo = jsonToBean(
								bookings_json.getString(i), Bookingsinfo.class);
						bookingsVo.setBookingsinfo(bookingsinfo);

						JSONObject jsonObject = bookings_json.getJSONObject(i);
						if (jsonObject.has("items")) {
							JSONArray items_json = jsonObject
									.getJSONArray("items");
							List<ItemsVo> mlist_items = new ArrayList<ItemsVo>();
							for (int j = 0; items_json != null
									&& j < items_json.length(); j++) {
								ItemsVo itemsVo = new ItemsVo();
								ItemsInfo itemsInfo = jsonToBean(items_json.getString(j), ItemsInfo.class);
								itemsVo.setItemsInfo(itemsInfo);
								JSONObject json_members = items_json
										.getJSONObject(j);
								if (json_members.has("members")) {
									JSONArray members_json = json_members
											.getJSONArray("members");
									List<MembersInfo> mlist_members = new ArrayList<MembersInfo>();
									for (int m = 0; members_json != null
											&& m < members_json.length(); m++) {
										MembersInfo membersInfo = jsonToBean(
												members_json.getString(m),
												MembersInfo.class);
										mlist_members.add(membersInfo);
									}
									itemsVo.setMembersvo(mlist_members);

								}
								mlist_items.add(itemsVo);
							}
							bookingsVo.setItemsvo(mlist_items);
						}
						mlist_bookings.add(bookingsVo);
					}
					// Bookings are attached only after the whole loop, so an exception anywhere
					// inside it leaves the returned YuyueVo without bookings.
					yuyueVo.setBookingsvo(mlist_bookings);

				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yuyueVo;

	}

	/**
	 * Expects a top-level array of objects with id, name and mobile, and mobile goes to setTel. At
	 * the first element missing a key, parsing stops and the students read so far are returned.
	 * The list is never null, and it is empty for bad JSON or an empty array.
	 */
	public static List<StudentInfo> selectxueyuan(String json) {
		List<StudentInfo> list=new ArrayList<StudentInfo>();
		StudentInfo stu=null;
		try {
			JSONArray array=new JSONArray(json);
			for(int i=0;i<array.length();i++){
					stu=new StudentInfo();
				JSONObject object=array.getJSONObject(i);
				stu.setId(object.getString("id"));
				stu.setName(object.getString("name"));
				stu.setTel(object.getString("mobile"));
				list.add(stu);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			 
		}
		return list;
	}

	/**
	 * json 转成bean 但并没有把bean里面的bean进行赋值 obj fields json key
	 * 
	 * @param json
	 * @param beanCls
	 * @return
	 */
	public static <T> T jsonToBean(String json, Class<T> beanCls) {

		// Only fields declared on beanCls itself are filled, matched by exact field name. Nested
		// beans and lists stay at their defaults. The class needs an accessible no-arg
		// constructor. Returns null on instantiation, access, JSON or number errors.
		if (CheckUtils.isEmpty(json)) {
			throw new RuntimeException("json is null");
		}
		if (beanCls == null) {
			throw new RuntimeException("beanCls is null");
		}

		try {
			JSONObject jsonObject = new JSONObject(json);
			// Requires an accessible no-arg constructor, otherwise it throws
			// InstantiationException or IllegalAccessException and the method returns null.
			T t = beanCls.newInstance();
			Field[] fs = beanCls.getDeclaredFields();
			for (int i = 0; fs != null && i < fs.length; i++) {
				Field field = fs[i];
				String name = field.getName();
				String obj_type = null;
				// Gives text such as "class java.lang.String" or "int", which setValue compares
				// against.
				obj_type = field.getGenericType().toString();// 取所有的变量类型
				if (jsonObject.has(name)) {
					Object o = jsonObject.get(name);
					field.setAccessible(true);
					setValue(field, t, o, obj_type);
					field.setAccessible(false);
				}
			}
			return t;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Matches obj_type against the text of the boxed and primitive classes. Field types other than
	 * String, int, float and boolean are left at their defaults. A JSON null reaches a String
	 * field as the text "null".
	 */
	private static <T> void setValue(Field field, T t, Object o, String obj_type)
			throws IllegalArgumentException, IllegalAccessException {
		if (obj_type.equals(String.class.toString())) {
			field.set(t, o.toString());
		} else if (obj_type.equals(Integer.class.toString())
				|| obj_type.equals(int.class.toString())) {

			// The number 12 and the text "12" both give 12, while "12.5" or null throws
			// NumberFormatException, which makes jsonToBean return null.
			field.set(t, Integer.parseInt(o.toString()));
		} else if (obj_type.equals(Float.class.toString())
				|| obj_type.equals(float.class.toString())) {
			// Text like "3.5" or "1e3" parses, and anything else throws NumberFormatException,
			// which jsonToBean catches.
			field.set(t, Float.parseFloat(o.toString()));
		} else if (obj_type.equals(Boolean.class.toString())
				|| obj_type.equals(boolean.class.toString())) {
			// Cannot fail: only "true" in any letter case gives true, while 1 or "yes" give false.
			field.set(t, Boolean.parseBoolean(o.toString()));
		}
	}

}

/*
 * Builds the request parameters for each coach-side server call and hands them to the inherited
 * HttpAPIAdapter GET and POST helpers, which parse the reply into the type of the template object
 * passed in. There are two families of endpoint: the .htm services under baseUrl, which take a
 * "method" name plus the token, coach_id and userId appended by addCommonParams, and the port
 * 10022 v1 endpoints, which skip that helper and carry auth_token and token instead. Session
 * values such as the token, coach id, user id and the stored user with its member, corp and
 * training item are read from the AJB_S_Application singleton on every call. When getUser_2 throws
 * SharedPreferenceException, the handlers print it and the request still goes out without the
 * fields that depend on it.
 */
package com.dralarex.aijiabao.http;

import android.content.Context;

import com.beldeto.core.bean.VersionInfo;
import com.beldeto.core.http.HttpAPIAdapter;
import com.beldeto.core.http.HttpApiException.HttpApiException;
import com.beldeto.core.http.HttpApiException.HttpParseException;
import com.beldeto.core.http.HttpApiException.NetworkUnavailableException;
import com.beldeto.core.util.SharedPreferenceException;
import com.beldeto.core.util.SharedPreferenceUtil;
import com.beldeto.core.util.StringUtil;
import com.dralarex.aijiabao_teacher.model.Bookingsinfo;
import com.dralarex.aijiabao_teacher.model.CommonResultInfo;
import com.dralarex.aijiabao_teacher.model.MessageInfo;
import com.dralarex.aijiabao_teacher.model.UserInfo;
import com.dralarex.aijiabao_teacher.model.YuYuebean;
import com.dralarex.aijiabao_teacher.model.vo.Detailbean;
import com.dralarex.frame.freamwork.ui.AJB_S_Application;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpApi extends HttpAPIAdapter {
	private SharedPreferenceUtil mPrefs;
	private AJB_S_Application ajbApplication = AJB_S_Application.getInstance();
	private Context context;
	/**
	 * This constructor passes the context to the adapter and leaves mPrefs null.
	 */
	public HttpApi(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Field initializers run before either constructor body, so baseUrl is set before any request
	 * method can run, even though it is declared below the first constructor. The .htm services
	 * are reached by appending a service file name, e.g. baseUrl + "myStuffService.htm".
	 */
	private String baseUrl = "http://203.0.113.10:8080/ajb.manage/rdp/business/strWebservice/";
	private String phone;


	/**
	 * Unlike the one-argument constructor, this one passes the application object rather than the
	 * context to the adapter's constructor.
	 */
	public HttpApi(SharedPreferenceUtil mPrefs, AJB_S_Application mApplication,
			Context context) {
		super(mApplication);
		this.mPrefs = mPrefs;
		this.ajbApplication = mApplication;
		this.context = context;
	}
	/**
	 * Sends method=query to myStuffService as a GET; the user is identified only by the token,
	 * coach_id and userId that addCommonParams appends.
	 */
	public UserInfo getMyInfo() throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "query"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		addCommonParams(olist);
		return getWithObject(baseUrl + "myStuffService.htm", olist, new UserInfo());
	}
	/**
	 * Login is a POST that does not call addCommonParams, so it carries no token, coach_id or
	 * userId; the userName argument is sent as the mobile field.
	 */
	public UserInfo login(String userName, String password) throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "login"));
		olist.add(new BasicNameValuePair("mobile", userName));
		olist.add(new BasicNameValuePair("password", password));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		return postWithObject(baseUrl + "apploginService.htm", olist, new UserInfo());
	}
	/**
	 * Saves the profile through the same service as getMyInfo, but with method=save. All ten
	 * arguments are added in a fixed order, whatever their values, before the member and corp ids
	 * and the common params.
	 */
	public CommonResultInfo xiugai(String name, String sex,
			String tel, String nickname,String email,String card_code,String openid, String link_address,
			String license_type, String cert_code) throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "save"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		olist.add(new BasicNameValuePair("name", name));
		olist.add(new BasicNameValuePair("sex", sex));
		olist.add(new BasicNameValuePair("tel", tel));
		olist.add(new BasicNameValuePair("nickname", nickname));
		olist.add(new BasicNameValuePair("email", email));
		olist.add(new BasicNameValuePair("card_code", card_code));
		olist.add(new BasicNameValuePair("openid", openid));
		olist.add(new BasicNameValuePair("link_address", link_address));
		olist.add(new BasicNameValuePair("license_type", license_type));
		olist.add(new BasicNameValuePair("cert_code", cert_code));
		
		try {
			// member_id is added only when StringUtil.isEmpty reports the stored member id as
			// non-empty.
			if (!StringUtil.isEmpty(AJB_S_Application.getInstance().getUser_2().getMember_id())) {
				olist.add(new BasicNameValuePair("member_id",AJB_S_Application.getInstance().getUser_2().getMember_id()));
			}
			// corp_id is added only when the stored user, its corp and the corp's id are all
			// non-null.
			if (AJB_S_Application.getInstance().getUser_2()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp().getCorp_id()!=null) {
				olist.add(new BasicNameValuePair("corp_id",AJB_S_Application.getInstance().getUser_2().getCorp_id()));
			}
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		addCommonParams(olist);
		return getWithObject(baseUrl + "myStuffService.htm", olist, new CommonResultInfo());
	}
	
	/**
	 * coach_id is sent twice here: once from the stored user and once from the application through
	 * addCommonParams.
	 */
	public Detailbean getMyJiaolian() throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "query"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		try {
			if (!StringUtil.isEmpty(AJB_S_Application.getInstance().getUser_2().getMember_id())) {
				olist.add(new BasicNameValuePair("member_id",AJB_S_Application.getInstance().getUser_2().getMember_id()));
			}
			olist.add(new BasicNameValuePair("coach_id",AJB_S_Application.getInstance().getUser_2().getCoach_id()));
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		addCommonParams(olist);
		return getWithObject(baseUrl + "myCoachService.htm", olist, new Detailbean());
	}
	
	/**
	 * Same member and corp handling as xiugai, but the GET goes to notifyService and the reply is
	 * parsed as a list, using MessageInfo as the element template.
	 */
	public List<MessageInfo> getMessageList() throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "query"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		try {
			if (!StringUtil.isEmpty(AJB_S_Application.getInstance().getUser_2().getMember_id())) {
				olist.add(new BasicNameValuePair("member_id",AJB_S_Application.getInstance().getUser_2().getMember_id()));
			}
			if (AJB_S_Application.getInstance().getUser_2()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp().getCorp_id()!=null) {
				olist.add(new BasicNameValuePair("corp_id",AJB_S_Application.getInstance().getUser_2().getCorp_id()));
			}
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		addCommonParams(olist);
		return getWithList(baseUrl + "notifyService.htm", olist,  new MessageInfo());
	}
	// The bookings endpoints take the user's token as auth_token and a fixed API token as token
	public List<MessageInfo> getstudeList(String booking_date,String booking_period) throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("auth_token", AJB_S_Application.getInstance().getToken()));
		olist.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		try {
			olist.add(new BasicNameValuePair("training_item_id",""+AJB_S_Application.getInstance().getUser_2().getTraining_items().getId()));
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		olist.add(new BasicNameValuePair("booking_date",booking_date));
		olist.add(new BasicNameValuePair("booking_period",booking_period));
		olist.add(new BasicNameValuePair("coach_id",AJB_S_Application.getInstance().getCoach_id()));
		olist.add(new BasicNameValuePair("userId",AJB_S_Application.getInstance().getUser_id()));
		return getWithList("http://203.0.113.10:10022/v1/bookings/select_members", olist,  new MessageInfo());
	}

	/**
	 * userId and coach_id are set here and then appended again by addCommonParams, so each appears
	 * twice in the query.
	 */
	public List<MessageInfo> getstudeList2() throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "query"));
		olist.add(new BasicNameValuePair("userId", AJB_S_Application.getInstance().getUser_id()));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		olist.add(new BasicNameValuePair("coach_id", AJB_S_Application.getInstance().getCoach_id()));
		addCommonParams(olist);
		return getWithList(baseUrl + "myMembersService.htm", olist,  new MessageInfo());
	}

	/**
	 * Appends the shared identity fields after the method-specific ones and calls
	 * setEncode("UTF-8"). The methods that skip this helper (login, changepw and the v1 booking
	 * calls) make no setEncode call of their own.
	 */
	private void addCommonParams(List<NameValuePair> olist) {
		setEncode("UTF-8");
		olist.add(new BasicNameValuePair("token", AJB_S_Application.getInstance().getToken()));
		olist.add(new BasicNameValuePair("coach_id", AJB_S_Application.getInstance().getCoach_id())); 
		olist.add(new BasicNameValuePair("userId", AJB_S_Application.getInstance().getUser_id()));
	}
	/**
	 * Sends a POST with the mobile number, the constant token and no auth_token. The password and
	 * its confirmation are sent as given and are not compared on the client.
	 */
	public CommonResultInfo changepw(String mobile, String password,String password_confirmation
			) throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("mobile", mobile));
		olist.add(new BasicNameValuePair("password", password));
		olist.add(new BasicNameValuePair("password_confirmation", password_confirmation));
		olist.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		return postWithObject("http://203.0.113.10:10022/v1/users/update_password", olist, new CommonResultInfo());
	}
	/**
	 * Uses method=queryAll on bookingService. Unlike xiugai and getMessageList, corp_id here is
	 * taken from the same getCorp().getCorp_id() value that the guard checks.
	 */
	public YuYuebean QueryNEWYuYueTask() throws HttpApiException, NetworkUnavailableException, HttpParseException {
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "queryAll"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		try {
			if (AJB_S_Application.getInstance().getUser_2()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp()!=null&&AJB_S_Application.getInstance().getUser_2().getCorp().getCorp_id()!=null) {
				olist.add(new BasicNameValuePair("corp_id",AJB_S_Application.getInstance().getUser_2().getCorp().getCorp_id()));
			}
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		addCommonParams(olist);
		return getWithObject(baseUrl + "bookingService.htm", olist, new YuYuebean());
	}
	/**
	 * The booking_time argument is sent under the name booking_period. Date and period are each
	 * sent only when non-null and non-empty, so openYuyue(null, t) sends a period but no date.
	 */
	public CommonResultInfo openYuyue(String booking_date,
			String booking_time) throws HttpApiException, NetworkUnavailableException, HttpParseException{
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("auth_token", AJB_S_Application.getInstance().getToken()));
		olist.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		try {
			olist.add(new BasicNameValuePair("training_item_id",""+AJB_S_Application.getInstance().getUser_2().getTraining_items().getId()));
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		if (booking_date!=null&&!booking_date.equals("")) {
			olist.add(new BasicNameValuePair("booking_date", booking_date));
		}
		if (booking_time!=null&&!booking_time.equals("")) {
			olist.add(new BasicNameValuePair("booking_period", booking_time));
		}
		return getWithObject("http://203.0.113.10:10022/v1/bookings/open", olist, new CommonResultInfo());
	}
	/**
	 * Filters date and period the same way as openYuyue, but remark is added every time, even when
	 * null or empty.
	 */
	public CommonResultInfo closeYuyue(String booking_date, String booking_time,
			String remark) throws HttpApiException, NetworkUnavailableException, HttpParseException {
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("auth_token", AJB_S_Application.getInstance().getToken()));
		olist.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		try {
			olist.add(new BasicNameValuePair("training_item_id",""+AJB_S_Application.getInstance().getUser_2().getTraining_items().getId()));
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		if (booking_date!=null&&!booking_date.equals("")) {
			olist.add(new BasicNameValuePair("booking_date", booking_date));
		}
		if (booking_time!=null&&!booking_time.equals("")) {
			olist.add(new BasicNameValuePair("booking_period", booking_time));
		}
		olist.add(new BasicNameValuePair("remark", remark));
		return getWithObject("http://203.0.113.10:10022/v1/bookings/close", olist, new CommonResultInfo());
	}
	/**
	 * Unlike open and close, this sends booking_date, booking_period and member_id every time,
	 * unfiltered, as a POST to add_member. The reply is parsed into a Bookingsinfo.
	 */
	public Bookingsinfo selectStudents(String booking_date, String booking_period,String member_id) throws HttpApiException, NetworkUnavailableException, HttpParseException {
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("auth_token", AJB_S_Application.getInstance().getToken()));
		olist.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		olist.add(new BasicNameValuePair("user_type", "coach"));
		try {
			olist.add(new BasicNameValuePair("training_item_id",""+AJB_S_Application.getInstance().getUser_2().getTraining_items().getId()));
		} catch (SharedPreferenceException e) {
			e.printStackTrace();
		}
		olist.add(new BasicNameValuePair("booking_date",booking_date));
		olist.add(new BasicNameValuePair("booking_period",booking_period));
		olist.add(new BasicNameValuePair("member_id",member_id));
		return postWithObject("http://203.0.113.10:10022/v1/bookings/add_member", olist, new Bookingsinfo());
	}
	
	/**
	 * Always returns null, so callers get no version info from this class and must handle a null
	 * result.
	 */
	@Override
	public VersionInfo getAppNewVersion() {
		
		return null;
	}
}

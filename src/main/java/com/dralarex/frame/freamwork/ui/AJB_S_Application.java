/*
 * Application subclass that starts shared services and keeps app-wide state. onCreate builds the
 * SharedPreferenceUtil, publishes the instance for getInstance, creates the HttpApi with that
 * helper and configures the Universal Image Loader singleton. The user object, token, mobile,
 * cropID, user and coach ids and the login flag are read and written through SharedPreferenceUtil,
 * so they persist in preferences rather than in fields. Activities added with addActivity are
 * finished together by exit, which then ends the process, or by clearActivities, which does not.
 */
package com.dralarex.frame.freamwork.ui;

import android.app.Activity;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.beldeto.core.application.BaseApplication;
import com.beldeto.core.util.SharedPreferenceException;
import com.beldeto.core.util.SharedPreferenceUtil;
import com.dralarex.aijiabao.http.HttpApi;
import com.dralarex.aijiabao_teacher.model.UserInfo;
import com.dralarex.frame.utils.MyLogUtils;

import java.util.Stack;

/**
 * 用于存储和管理全局数据
 */
public class AJB_S_Application extends BaseApplication<HttpApi> {

    /**
     * Set in onCreate; getInstance returns null if called before that.
     */
    private static AJB_S_Application instance = null;
    private static final String TAG = "MCActivityManager";
    private SharedPreferenceUtil sharedPrefsUtil;
    public static DisplayImageOptions defaultOptions;


    public final String KEY_HAS_LOGIN = "KEY_HAS_LOGIN";

    /**
     * Fallback returned by getUser_2 when no user object is stored.
     */
    private UserInfo user = new UserInfo();

    private String token = "";

    /**
     * These values are only passed as fallbacks to the preference reads; the setters write
     * preferences and never change them, so a missing key always yields these initial values.
     */
    private String cropID = "",coach_id="",user_id="",mobile = "";

    /**
     * Entries follow the order of addActivity calls; removeActivity drops an entry wherever it
     * sits.
     */
    private Stack<Activity> mList = new Stack<Activity>();


    public static AJB_S_Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The preferences helper must exist before instanceApi runs, because that method hands it
        // to HttpApi.
        if (sharedPrefsUtil == null) {
            sharedPrefsUtil = new SharedPreferenceUtil(this);
        }
        instance = this;
        instanceApi();
        initImageLoader(getApplicationContext());
    }

    public static void initImageLoader(Context context) {
        // Thread.NORM_PRIORITY - 2 is 5 - 2 = 3, so loading threads run below normal priority;
        // LIFO serves the most recent request first, the memory cache keeps one size per image,
        // and disk cache files get MD5 names. This must run before any ImageLoader display call.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).enableLogging()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }


    @Override
    protected void onAppCreate() {

    }

    @Override
    protected void onAppDestory() {

    }

    public void addActivity(Activity aty) {
        MyLogUtils.d("MCActivityManager", "activity = " + aty.getLocalClassName());
        mList.add(aty);
    }

    public void removeActivity(Activity aty) {
        mList.remove(aty);
    }

    /**
     * 关闭所有activity退出程序
     */
    public void exit() {
        // System.exit sits in finally so the process ends even when finishing an activity throws.
        try {
            for (Activity aty : mList) {
                MyLogUtils.d("MCActivityManager", mList.size() + "  " + "activity = " + aty.getLocalClassName());
                if (aty != null) {
                    aty.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * 关闭所有activity
     */
    public void clearActivities() {
        // Same loop as exit but the process keeps running; finished activities stay in mList until
        // removeActivity takes them out.
        try {
            for (Activity aty : mList) {
                MyLogUtils.d("MCActivityManager", mList.size() + "  " + "activity = " + aty.getLocalClassName());
                if (aty != null) {
                    aty.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the VM for a collection after the framework's own low-memory handling.
        System.gc();
    }

    @Override
    public void onAppCancel() {

    }

    @Override
    protected HttpApi instanceApi() {
        return new HttpApi(sharedPrefsUtil, this, this);
    }

    /**
     * Reads the object stored under "userinfo", the same key setUser writes, and falls back to the
     * user field when nothing is stored.
     */
    public UserInfo getUser_2() throws SharedPreferenceException {
        return sharedPrefsUtil.getObject("userinfo", user);
    }

    public void setUser(UserInfo user) throws SharedPreferenceException {
        sharedPrefsUtil.putObject("userinfo", user);
    }
    public String getMobile() {
        return SharedPreferenceUtil.getString("mobile",
                mobile);
    }

    public void setMobile(String mobile) {
        SharedPreferenceUtil.setString("mobile", mobile);
    }
    public String getCropId() {
        return SharedPreferenceUtil.getString("cropID",
                cropID);
    }

    public void setCropId(String cropID) {
        SharedPreferenceUtil.setString("cropID", cropID);
    }

    public String getUser_id() {
        return SharedPreferenceUtil.getString("user_id",
                user_id);
    }

    public void setUser_id(String user_id) {
        SharedPreferenceUtil.setString("user_id", user_id);
    }

    public String getCoach_id() {
        return SharedPreferenceUtil.getString("coach_id",
                coach_id);
    }

    public void setCoach_id(String coach_id) {
        SharedPreferenceUtil.setString("coach_id", coach_id);
    }

    public String getToken() {
        return SharedPreferenceUtil.getString("token",
                token);
    }

    public void setToken(String token) {
        SharedPreferenceUtil.setString("token", token);
    }

    /**
     * Defaults to false until setIslogin stores a value under KEY_HAS_LOGIN.
     */
    public Boolean getIslogin() {
        return SharedPreferenceUtil.getBoolean(KEY_HAS_LOGIN,
                false);
    }

    public void setIslogin(Boolean islogin) {
        SharedPreferenceUtil.setBoolean(KEY_HAS_LOGIN, islogin);
    }

    @Override
    public String getCityName() {
        return null;
    }
}

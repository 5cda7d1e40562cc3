/*
 * Drives the account flows of the app end to end under Robolectric: login from the me tab, refused
 * logins, sign-up with a texted code, and sign-out. setUp starts the coach server and a home
 * screen, and each later screen is started from the intent the screen before it queued. Results
 * are read from toasts, views and the values saved through MyDataUtils. Server replies come on
 * other threads, so checks that depend on them go through waitFor, which idles the main looper
 * until the condition holds.
 */
package com.dralarex.aijiabao_teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dralarex.aijiabao_teacher.ui.home.HomeActivity;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;
import com.dralarex.frame.utils.MyDataUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		// The server starts first because startServer also points the JVM HTTP proxy at it, so
		// requests the app makes from then on reach it.
		startServer();
		home = launch(HomeActivity.class, null);
	}

	/** Opens the me tab anew and gives its view: each switch adds a new fragment over the hidden ones. */
	private View showMe() {
		// A click on a radio button that is already checked changes nothing, so going through home
		// first makes the me click a real switch each time.
		home.findViewById(R.id.radiobtn_activity_home_home).performClick();
		home.findViewById(R.id.radiobtn_activity_home_me).performClick();
		idle();
		ViewGroup frame = (ViewGroup) home.findViewById(R.id.frame_activity_home);
		// The last child of the frame is the fragment view added by this switch; earlier me
		// fragments sit below it.
		return frame.getChildAt(frame.getChildCount() - 1);
	}

	private LoginActivity openLogin() {
		showMe().findViewById(R.id.me_login).performClick();
		return next(home, LoginActivity.class);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void login(LoginActivity login, String phone, String password) {
		type(login, R.id.login_EditTxt1, phone);
		type(login, R.id.login_EditTxt2, password);
		login.findViewById(R.id.login_loginbutton).performClick();
	}

	/**
	 * Reads a string saved under a store name and key; the failed-login test relies on it being
	 * null when nothing was saved.
	 */
	private String stored(String name, String key) {
		return (String) MyDataUtils.getData(home, name, key, String.class);
	}

	@Test
	public void loginStoresTheUserAndTheMeTabShowsThePhone() throws Exception {
		LoginActivity login = openLogin();
		login(login, "13800000000", "123456");
		// Login finishes its screen only after the reply, which arrives on another thread, so this
		// waits instead of checking at once.
		waitFor(login::isFinishing);

		// These values come from the coach seeded on the server: mobile, coach id 1, a token of
		// any nonzero length, training 7 and corp 1.
		assertEquals("13800000000", stored("UserInfo", "mobile"));
		assertEquals("1", stored("UserInfo", "coach_id"));
		assertTrue(stored("UserInfo", "auth_token").length() > 0);
		assertEquals("7", stored("Training0", "id"));
		assertEquals("1", stored("CorpInfo", "corp_id"));
		// the login hands its result back to the me tab that is shown, with no tab switch
		shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(),
				shadowOf(login).getResultIntent());
		// After the result is handed back, the me tab's login button shows the phone and is
		// disabled, so it no longer opens login.
		Button me = (Button) home.findViewById(R.id.me_login);
		assertEquals("13800000000", me.getText().toString());
		assertFalse(me.isEnabled());
	}

	@Test
	public void loginRefusesEmptyFieldsShortPhonesAndWrongPasswords() throws Exception {
		LoginActivity login = openLogin();
		// An empty password is refused with a toast during the click itself, before any reply
		// could arrive, so no wait is needed.
		login(login, "13800000000", "");
		assertEquals("手机号或密码不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits instead of eleven fails the phone format check, again with an immediate
		// toast.
		login(login, "1380000000", "123456");
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

		// A wrong password does reach the server; its refusal shows as a toast, the screen stays
		// open and no token is saved.
		login(login, "13800000000", "wrong");
		waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(stored("UserInfo", "auth_token"));

		// no reply at all: the request's error reaches the screen
		server.stop();
		// The old toast is cleared so the wait below is met only by a toast from this attempt.
		ShadowToast.reset();
		login(login, "13800000000", "123456");
		// Any text is accepted here, since the test does not fix what the connection error says.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(login.isFinishing());
	}

	@Test
	public void signUpWithTheTextedCodeOpensLoginWithThePhone() throws Exception {
		LoginActivity login = openLogin();
		login.findViewById(R.id.text_login_sign_up).performClick();
		SignupActivity signup = next(login, SignupActivity.class);
		// a code the server refuses to send is told, and the form stays
		type(signup, R.id.signup_text_phone, "1391234567");
		signup.findViewById(R.id.signup_send_authcode).performClick();
		waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		type(signup, R.id.signup_text_phone, "13912345678");
		type(signup, R.id.signup_text_pwd, "secret");
		signup.findViewById(R.id.signup_send_authcode).performClick();
		// codeFor stays null until the server has issued a code for that phone, so the wait ends
		// when the send request has arrived.
		waitFor(() -> server.codeFor("13912345678") != null);
		// Sending a code keeps the sign-up form open and starts no screen.
		assertNull(shadowOf(signup).getNextStartedActivity());

		// Prefixing x gives a code that cannot match, so the server's wrong-code reply is checked
		// and the form stays.
		type(signup, R.id.signup_text_authcode, "x" + server.codeFor("13912345678"));
		signup.findViewById(R.id.signup_signup).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(signup.isFinishing());
		assertNull(shadowOf(signup).getNextStartedActivity());

		// With the real code the sign-up screen finishes and starts login with the phone already
		// filled in.
		type(signup, R.id.signup_text_authcode, server.codeFor("13912345678"));
		signup.findViewById(R.id.signup_signup).performClick();
		waitFor(signup::isFinishing);
		LoginActivity again = next(signup, LoginActivity.class);
		// Only that one login screen was started; no further intent is queued.
		assertNull(shadowOf(signup).getNextStartedActivity());
		assertEquals("13912345678", ((EditText) again.findViewById(R.id.login_EditTxt1)).getText().toString());
		// No password is typed on this login screen, yet the login still finishes.
		again.findViewById(R.id.login_loginbutton).performClick();
		waitFor(again::isFinishing);
	}

	@Test
	public void signOutEndsTheTokenAtTheServerAndForgetsTheUser() throws Exception {
		LoginActivity login = openLogin();
		login(login, "13800000000", "123456");
		waitFor(login::isFinishing);
		// Kept so the server can be asked afterwards whether it still accepts this token.
		String token = stored("UserInfo", "auth_token");

		showMe().findViewById(R.id.me_setup_layout).performClick();
		SettingActivity setting = next(home, SettingActivity.class);
		setting.findViewById(R.id.layout_setting_about_app).performClick();
		// next asserts that the about row started AijiabaoActivity; the settings screen stays open
		// beneath it for the sign-out click.
		next(setting, AijiabaoActivity.class);
		// Sign-out finishes the settings screen and clears the saved token during the click, while
		// ending the token at the server happens later.
		setting.findViewById(R.id.eixt_username).performClick();
		assertTrue(setting.isFinishing());
		assertNull(stored("UserInfo", "auth_token"));
		// The server ends the token asynchronously, so the check is repeated until the bookings
		// endpoint answers 401.
		waitFor(() -> coachStatus(token) == 401);
	}

	/**
	 * Asks the server directly with the given token, bypassing the app, and returns the HTTP
	 * status; any connection error fails the test.
	 */
	private int coachStatus(String token) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
					+ "/v1/bookings/coach?training_item_id=7&auth_token=" + token).openConnection();
			return conn.getResponseCode();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}

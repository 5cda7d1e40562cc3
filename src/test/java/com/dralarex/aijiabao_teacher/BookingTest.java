/*
 * Drives the book tab end to end: a coach logs in through the login screen, then a new home screen
 * lists seven days and, for a tapped day, its periods with their students and open boxes. Tests
 * close and reopen periods and whole days through their check boxes, add a free student to a
 * period from the confirm screen, and lose the session when the server restarts. Rows are read two
 * ways: laid-out children when a click needs a real view, and fresh adapter bindings when only the
 * current data matters. Server replies arrive on other threads, so each change is followed by a
 * waitFor poll.
 */
package com.dralarex.aijiabao_teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralarex.aijiabao_teacher.logic.LogicBuilder;
import com.dralarex.aijiabao_teacher.logic.xueyuanlogic.IXueYuan_Logic;
import com.dralarex.aijiabao_teacher.ui.home.HomeActivity;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;
import com.dralarex.frame.freamwork.FusionMessage;
import com.dralarex.frame.freamwork.logic.ILogic;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTestCase {

	/**
	 * The first period of each day, expected in the first detail row and passed to the confirm
	 * screen.
	 */
	private static final String FIRST = "08:00-10:00";

	/** Logs in as the seeded coach the way a user does, then opens the book tab of a new home screen. */
	private HomeActivity loginAndBook() throws Exception {
		// Each test starts its own server here, as this class has no setUp.
		startServer();
		LoginActivity login = launch(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.login_EditTxt1)).setText("13800000000");
		((EditText) login.findViewById(R.id.login_EditTxt2)).setText("123456");
		login.findViewById(R.id.login_loginbutton).performClick();
		waitFor(login::isFinishing);
		return book();
	}

	/** A new home screen on its book tab, once the days have come. */
	private HomeActivity book() throws Exception {
		HomeActivity home = launch(HomeActivity.class, null);
		home.findViewById(R.id.radiobtn_activity_home_book).performClick();
		idle();
		// The days are in once the progress bar is GONE; before that the day list is empty.
		waitFor(() -> home.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
		return home;
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/** Row i as the list shows it. */
	private static View row(ListView list, int i) {
		// Pending main-thread work, such as an adapter update, runs first so the layout below sees
		// the current data.
		idle();
		// A ListView makes child views only during layout, which Robolectric does not run on its
		// own, so the list is measured and laid out at 480 by 2000 when the child is missing or a
		// layout is pending.
		if (list.getChildCount() <= i || list.isLayoutRequested()) {
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 2000);
		}
		return list.getChildAt(i);
	}

	/** Row i's texts as the adapter binds them now. */
	private static List<String> rowTexts(ListView list, int i) {
		// getView with no recycled view binds a new row, so the texts match the data now even when
		// the laid-out children are stale.
		return texts(list.getAdapter().getView(i, null, list));
	}

	private static void tapDay(HomeActivity home, int i) {
		ListView days = list(home, R.id.listview_fragment_appointment_date);
		// performItemClick takes the row view, its position and an id; the position serves as the
		// id here.
		days.performItemClick(row(days, i), i, i);
		idle();
	}

	/** The day's periods as the fragment shows them after a tap on the day: "period/students/on". */
	private static List<String> periods(HomeActivity home, int day) {
		tapDay(home, day);
		ListView detail = list(home, R.id.listview_fragment_appointment_appoint);
		List<String> out = new ArrayList<>();
		// A closed day hides the detail list, so the result is empty instead of holding the rows
		// left from an earlier day.
		for (int i = 0; detail.getVisibility() == View.VISIBLE && i < detail.getAdapter().getCount(); i++) {
			View v = detail.getAdapter().getView(i, null, detail);
			// Example: an open period with one student reads 08:00-10:00/<student>/true, and an
			// open period with none reads 10:00-12:00//true.
			out.add(((TextView) v.findViewById(R.id.text_fragment_appointment_detail_time)).getText() + "/"
					+ ((TextView) v.findViewById(R.id.yuding_xueyuan)).getText() + "/"
					+ ((CheckBox) v.findViewById(R.id.checkbox_appoint_on_or_off)).isChecked());
		}
		return out;
	}

	private static boolean closedNoticeShown(HomeActivity home) {
		TextView notice = (TextView) home.findViewById(R.id.xiuxi_yuanying);
		// The notice counts only when its closed-today text is visible and the period list is gone
		// together.
		return notice.getVisibility() == View.VISIBLE && notice.getText().toString().equals("亲，今日已关闭预约哦！")
				&& list(home, R.id.listview_fragment_appointment_appoint).getVisibility() == View.GONE;
	}

	@Test
	public void bookTabListsTheDaysAndADaysPeriods_andAPeriodBoxClosesAndOpensIt() throws Exception {
		HomeActivity home = loginAndBook();
		ListView days = list(home, R.id.listview_fragment_appointment_date);
		// Seven days are listed, the first row being tomorrow.
		assertEquals(7, days.getAdapter().getCount());
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		assertTrue(rowTexts(days, 0).contains(tomorrow.toString()));
		assertTrue(((CheckBox) row(days, 0).findViewById(R.id.checkbox_day_on_or_off)).isChecked());

		// The first day has four periods, all open at start, and only the first has a student.
		assertEquals(Arrays.asList(FIRST + "/张三/true", "10:00-12:00//true", "14:00-16:00//true", "16:00-18:00//true"),
				periods(home, 0));
		assertFalse(closedNoticeShown(home));

		// the second period's box closes it at the stand-in; the reloaded list shows it closed
		ListView detail = list(home, R.id.listview_fragment_appointment_appoint);
		((CheckBox) row(detail, 1).findViewById(R.id.checkbox_appoint_on_or_off)).performClick();
		// The box sends a request and the list reloads later, so periods is polled; each poll taps
		// day 0 again and reads new bindings.
		waitFor(() -> periods(home, 0).get(1).equals("10:00-12:00//false"));
		// Closing touches only that day and period: day 1's second period stays open and day 0's
		// first period keeps its student.
		assertEquals("10:00-12:00//true", periods(home, 1).get(1));
		assertEquals(FIRST + "/张三/true", periods(home, 0).get(0));

		((CheckBox) row(detail, 1).findViewById(R.id.checkbox_appoint_on_or_off)).performClick();
		waitFor(() -> periods(home, 0).get(1).equals("10:00-12:00//true"));

		// opening a period while the server can't be reached is told
		((CheckBox) row(detail, 1).findViewById(R.id.checkbox_appoint_on_or_off)).performClick();
		// The period is closed once more so that the click with the server down below is an open
		// request.
		waitFor(() -> periods(home, 0).get(1).equals("10:00-12:00//false"));
		server.stop();
		// Cleared so an older toast cannot meet the wait.
		ShadowToast.reset();
		((CheckBox) row(detail, 1).findViewById(R.id.checkbox_appoint_on_or_off)).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void uncheckingADayAsksTheReasonAndClosesIt_aClosedDayShowsTheNotice_checkingOpensIt() throws Exception {
		HomeActivity home = loginAndBook();
		ListView days = list(home, R.id.listview_fragment_appointment_date);
		((CheckBox) row(days, 1).findViewById(R.id.checkbox_day_on_or_off)).performClick();
		idle();
		// Unchecking a day shows a dialog asking for a reason; the option with id xiuxi is picked
		// and then confirmed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.xiuxi).performClick();
		dialog.findViewById(R.id.btn_dialog_confirm).performClick();
		idle();
		assertFalse(dialog.isShowing());

		// the reloaded list has the day closed: its box unchecked and a tap shows the notice
		waitFor(() -> {
			// Tapping the day inside the poll refreshes the detail area, so the notice appears
			// once the reloaded days have come.
			tapDay(home, 1);
			return closedNoticeShown(home);
		});
		// Only day 1 is closed: its box is unchecked while day 0's stays checked.
		assertFalse(((CheckBox) row(days, 1).findViewById(R.id.checkbox_day_on_or_off)).isChecked());
		assertTrue(((CheckBox) row(days, 0).findViewById(R.id.checkbox_day_on_or_off)).isChecked());
		// Day 0 still shows its four periods, and tapping it replaces the notice with the list.
		assertEquals(4, periods(home, 0).size());
		assertFalse(closedNoticeShown(home));

		((CheckBox) row(days, 1).findViewById(R.id.checkbox_day_on_or_off)).performClick();
		// A closed day yields no periods here, so four periods mean the day is open again.
		waitFor(() -> periods(home, 1).size() == 4);
		assertFalse(closedNoticeShown(home));
		assertTrue(((CheckBox) row(days, 1).findViewById(R.id.checkbox_day_on_or_off)).isChecked());
	}

	@Test
	public void confirmTextListsThePeriodsFreeStudents_theSearchNarrowsThem_andATapAddsTheShownOne() throws Exception {
		HomeActivity home = loginAndBook();
		tapDay(home, 0);
		ListView detail = list(home, R.id.listview_fragment_appointment_appoint);
		// The confirm text on the first period row opens the confirm screen, with the day and the
		// period passed as extras.
		row(detail, 0).findViewById(R.id.text_confirm_appoint).performClick();
		ConfirmAppointActivity confirm = next(home, ConfirmAppointActivity.class);
		Intent intent = confirm.getIntent();
		assertEquals(LocalDate.now().plusDays(1).toString(), intent.getStringExtra("date"));
		assertEquals(FIRST, intent.getStringExtra("peroid"));

		ListView students = list(confirm, R.id.listview_confirm_appoint_listview);
		// The student list gets its adapter only after the server's reply.
		waitFor(() -> students.getAdapter() != null);
		// Each row shows a free student's name, then the phone; the student already booked in the
		// period is not listed.
		assertEquals(Arrays.asList("李四", "13900000002"), rowTexts(students, 0));
		assertEquals(Arrays.asList("王五", "13900000003"), rowTexts(students, 1));

		EditText search = (EditText) confirm.findViewById(R.id.mystudent1_search_text);
		search.setText("王");
		// Typing filters the list to the one matching student; the filtering lands later, so the
		// count is polled.
		waitFor(() -> students.getAdapter().getCount() == 1);
		assertEquals("王五", rowTexts(students, 0).get(0));

		// the tap on the only row left adds 王五, not 李四 who was first before the search
		List<Integer> replies = new ArrayList<>();
		// A main-looper handler records the what of each message the student logic sends, to tell
		// when the add has succeeded.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(msg.what);
			}
		};
		// The logic unit comes from LogicBuilder for this screen; every handler added to it gets
		// its replies.
		ILogic logic = LogicBuilder.getInstance(confirm).getLogicByInterface(IXueYuan_Logic.class);
		logic.addHandler(handler);
		try {
			students.performItemClick(row(students, 0), 0, 0);
			waitFor(() -> replies.contains(FusionMessage.ADD_XUEYUAN_SUCESS));
		} finally {
			// Removed in finally so the shared logic unit stops posting to this handler even when
			// the wait fails.
			logic.removeHandler(handler);
		}
		// A new home screen reloads the day, and the first period now lists both students.
		assertEquals(FIRST + "/张三 王五/true", periods(book(), 0).get(0));

		// an add that can't reach the server is told
		server.stop();
		ShadowToast.reset();
		// The same tap with the server stopped must bring up a toast.
		students.performItemClick(row(students, 0), 0, 0);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void aTokenTheServerNoLongerKnowsSendsTheBookTabToLogin() throws Exception {
		HomeActivity home = loginAndBook();
		server.stop();
		// A newly started server does not know the token saved by the first login; startServer
		// also points the proxy at the new port.
		startServer();
		// Leaving the book tab and returning makes it request its days again, and the refused
		// request sends the screen to login.
		home.findViewById(R.id.radiobtn_activity_home_home).performClick();
		home.findViewById(R.id.radiobtn_activity_home_book).performClick();
		waitFor(() -> {
			// peekNextStartedActivity leaves the intent queued, so every poll sees the same one
			// until it is consumed.
			Intent next = shadowOf(home).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
		});
	}
}

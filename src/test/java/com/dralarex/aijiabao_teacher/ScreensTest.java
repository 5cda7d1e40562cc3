/*
 * Checks the app's simpler screens by what they show: the city search, the message groups, the
 * screen behind each me-tab row, the stats for this month and last, the circle, post and comment
 * lists, and screens launched directly. A screen is opened by clicking a view and starting the
 * intent it queued, then read as a flat list of visible texts. Each title bar is checked by
 * finding the one back control, reading the texts of its parent and clicking it to close the
 * screen. Fragments the app never shows are hosted in a bare FragmentActivity.
 */
package com.dralarex.aijiabao_teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralarex.aijiabao_teacher.fragment.CircleFragment;
import com.dralarex.aijiabao_teacher.fragment.InfoSub1Fragment;
import com.dralarex.aijiabao_teacher.fragment.InfoSub2Fragment;
import com.dralarex.aijiabao_teacher.fragment.InfoSub3Fragment;
import com.dralarex.aijiabao_teacher.fragment.InfoSub4Fragment;
import com.dralarex.aijiabao_teacher.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ScreensTest extends AppTestCase {

	/**
	 * Each message group expands to two message rows whose texts, joined in order, equal this
	 * list.
	 */
	private static final List<String> MESSAGES = Arrays.asList("1.您已经预约了2015年6月27日……", "已读",
			"1.您已经预约了2015年6月28日……", "未读");
	/**
	 * Five video rows with one text each; both video pages list the same ones.
	 */
	private static final List<List<String>> VIDEOS = Arrays.asList(Arrays.asList("倒车入库"),
			Arrays.asList("坡道定点停车和起步"), Arrays.asList("直角转弯"), Arrays.asList("直角转弯"), Arrays.asList("直角转弯"));

	private HomeActivity meTab() {
		HomeActivity home = launch(HomeActivity.class, null);
		home.findViewById(R.id.radiobtn_activity_home_me).performClick();
		idle();
		return home;
	}

	private <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return next(from, type);
	}

	/** The title bar holds the back control and the title; the back control closes the screen. */
	private static void assertTitleAndBack(Activity screen, String title) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT collects views whose text contains the back label, ignoring case;
		// exactly one must exist.
		screen.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		// The back control's parent must hold the back label followed by the title, and no other
		// visible text.
		assertEquals(Arrays.asList("返回", title), texts((View) found.get(0).getParent()));
		found.get(0).performClick();
		// The title is the failure message, naming the screen that did not close.
		assertTrue(title, screen.isFinishing());
	}

	private static List<String> content(Activity screen) {
		// android.R.id.content holds only the activity's own layout, so window decor texts are
		// left out.
		return texts(screen.findViewById(android.R.id.content));
	}

	/** Opens the screen that the view starts and checks its texts, its title bar and its back control. */
	private void assertScreen(Activity from, int id, Class<? extends Activity> type, String title, String... texts) {
		Activity screen = open(from, id, type);
		// The texts must match in full and in order, empty fields included.
		assertEquals(Arrays.asList(texts), content(screen));
		assertTitleAndBack(screen, title);
	}

	/** The texts of each row the list's adapter gives. */
	private static List<List<String>> rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<List<String>> out = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are bound fresh from the adapter, so rows off screen are read too and no layout
			// is needed.
			out.add(texts(adapter.getView(i, null, list)));
		}
		return out;
	}

	private static void click(ListView list, int position) {
		// The view is made by getView rather than taken from a laid-out child; the position
		// doubles as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Nothing in the app shows these fragments: a bare FragmentActivity hosts them. */
	private FragmentActivity host(Fragment fragment) {
		FragmentActivity host = launch(FragmentActivity.class, null);
		// A fragment commit runs later on the main looper, so the idle below is what puts the
		// fragment's views in place.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		idle();
		return host;
	}

	private static List<String> shown(Activity screen, int... ids) {
		List<String> out = new ArrayList<>();
		for (int id : ids) {
			// Each id must name a TextView, or the cast fails the test.
			out.add(((TextView) screen.findViewById(id)).getText().toString());
		}
		return out;
	}

	/** Collapsed, the list shows the 3 groups; expanded, each group is followed by its two messages. */
	private static void assertMessageGroups(ExpandableListView list) {
		// The adapter of an ExpandableListView flattens groups and their open children into
		// positions, so with every group collapsed the count is the number of groups.
		assertEquals(3, list.getAdapter().getCount());
		// a group's text starts clear of the expand indicator
		int indicatorRight = ReflectionHelpers.getField(list, "mIndicatorRight");
		assertTrue(indicatorRight > 0 && list.getAdapter().getView(0, null, list).getPaddingLeft() >= indicatorRight);
		for (int i = 0; i < 3; i++) {
			// expandGroup returns true only when the group was collapsed, so all three must start
			// collapsed.
			assertTrue(list.expandGroup(i));
		}
		List<List<String>> rows = rows(list);
		// Three groups plus two messages each give 9 flat rows: row g*3 is group g, and rows g*3+1
		// and g*3+2 are its messages.
		assertEquals(9, rows.size());
		// Group titles are gathered into a set, since their order is not checked.
		HashSet<String> groups = new HashSet<>();
		for (int g = 0; g < 3; g++) {
			groups.addAll(rows.get(g * 3));
			List<String> messages = new ArrayList<>(rows.get(g * 3 + 1));
			messages.addAll(rows.get(g * 3 + 2));
			assertEquals(MESSAGES, messages);
		}
		// Only the booking group counts one message; the friend and other groups count zero.
		assertEquals(new HashSet<>(Arrays.asList("预约消息（1）", "好友消息（0）", "其他消息（0）")), groups);
	}

	/** What the bar draws: the progress arc's sweep and the percent text. */
	private static List<String> drawn(View bar) {
		List<String> out = new ArrayList<>();
		// The Canvas subclass records each drawArc sweep and drawText string in call order; any
		// other drawing still goes to the bitmap.
		bar.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
				out.add("arc " + sweepAngle);
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		});
		return out;
	}

	@Test
	public void cityTextOpensLocationWhereTypingFiltersTheCities() throws Exception {
		HomeActivity home = launch(HomeActivity.class, null);
		LocationActivity location = open(home, R.id.text_fragment_home_current_city, LocationActivity.class);
		EditText search = (EditText) location.findViewById(R.id.autotxt_location_search);
		View hot = location.findViewById(R.id.layout_dingwei_hot_cities);
		ListView cities = (ListView) location.findViewById(R.id.listview_dingwei_search_result);
		assertEquals(View.VISIBLE, hot.getVisibility());

		search.setText("南");
		// Typing this character gives two matching cities; the results land later, so the count is
		// polled.
		waitFor(() -> cities.getAdapter().getCount() == 2);
		// While results are showing, the hot cities block is hidden and the results block is
		// visible.
		assertEquals(View.GONE, hot.getVisibility());
		assertEquals(View.VISIBLE, location.findViewById(R.id.layout_dingwei_search_result).getVisibility());
		assertEquals(Arrays.asList(Arrays.asList("南京"), Arrays.asList("南通")), rows(cities));

		// Clearing the text swaps the two blocks back during the call itself.
		search.setText("");
		assertEquals(View.VISIBLE, hot.getVisibility());
		assertEquals(View.GONE, location.findViewById(R.id.layout_dingwei_search_result).getVisibility());
		assertTitleAndBack(location, "选择城市");

		// a city tapped in the results closes the screen
		LocationActivity again = open(home, R.id.text_fragment_home_current_city, LocationActivity.class);
		((EditText) again.findViewById(R.id.autotxt_location_search)).setText("苏");
		ListView found = (ListView) again.findViewById(R.id.listview_dingwei_search_result);
		waitFor(() -> found.getAdapter().getCount() == 1);
		// A city tapped in the results finishes the screen.
		click(found, 0);
		assertTrue(again.isFinishing());
	}

	@Test
	public void infoTabAndMyMessagesListTheMessageGroups() {
		HomeActivity home = launch(HomeActivity.class, null);
		home.findViewById(R.id.radiobtn_activity_home_info).performClick();
		idle();
		// The info tab and the my-messages screen use the same list id and must show the same
		// groups.
		assertMessageGroups((ExpandableListView) home.findViewById(R.id.expandablelistview_my_message));

		home.findViewById(R.id.radiobtn_activity_home_me).performClick();
		idle();
		MyMessageActivity messages = open(home, R.id.me_message_layout, MyMessageActivity.class);
		assertMessageGroups((ExpandableListView) messages.findViewById(R.id.expandablelistview_my_message));
	}

	@Test
	public void meRowsOpenTheirScreensWhoseBackCloses() {
		HomeActivity home = meTab();
		// My info shows only its three labels.
		assertScreen(home, R.id.me_info_layout, MyInfoActivity.class, "我的资料", "姓名", "手机", "驾校");

		Activity strategy = open(home, R.id.me_strategy_layout, MyStrategyActivity.class);
		ListView strategies = (ListView) strategy.findViewById(R.id.listview_my_strategy);
		// The strategy list starts with just the add row; a tap on add inserts one default
		// strategy before it.
		assertEquals(Arrays.asList("添加"), texts(strategies));
		strategy.findViewById(R.id.image_my_strategy_add).performClick();
		idle();
		assertEquals(Arrays.asList("开放时段 08:00-18:00", "添加"), texts(strategies));
		assertTitleAndBack(strategy, "我的策略");

		Activity stats = open(home, R.id.me_stats_layout, MyStatsActivity.class);
		// isShown needs the view and every parent to be visible.
		assertTrue(stats.findViewById(R.id.progressbar_my_stats).isShown());
		assertTitleAndBack(stats, "我的统计");

		assertScreen(home, R.id.me_evaluation_layout, MyEvaluationActivity.class, "我的评价", "暂无评价");

		Activity messages = open(home, R.id.me_message_layout, MyMessageActivity.class);
		assertTrue(messages.findViewById(R.id.expandablelistview_my_message).isShown());
		assertTitleAndBack(messages, "我的消息");

		Activity students = open(home, R.id.me_student_layout, MyStudentActivity.class);
		// The student list starts empty.
		assertEquals(0, ((ListView) students.findViewById(R.id.listview_my_student_listview)).getAdapter().getCount());
		assertTitleAndBack(students, "我的学员");

		// The two empty texts are the password fields, followed by the confirm button.
		assertScreen(home, R.id.me_password_layout, ModifyPwdActivity.class, "修改密码", "", "", "确定");

		Activity settings = open(home, R.id.me_setup_layout, SettingActivity.class);
		// The about screen opens from settings, and settings then closes through its own back
		// control.
		assertScreen(settings, R.id.layout_setting_about_app, AijiabaoActivity.class, "关于我们", "教练助手 版本 1.0");
		assertTitleAndBack(settings, "设置");

		assertScreen(home, R.id.me_help_layout, HelpActivity.class, "帮助", "如有问题请联系所在驾校");
	}

	@Test
	public void statsShowThisMonthAtStartAndLastMonthOnItsButton() {
		MyStatsActivity stats = open(meTab(), R.id.me_stats_layout, MyStatsActivity.class);
		ListView table = (ListView) stats.findViewById(R.id.listview_my_stats_student_table_list);
		List<List<String>> students = Arrays.asList(Arrays.asList("1", "张三", "2", "4.0"),
				Arrays.asList("2", "喵小兔", "1", "2.0"));
		int[] texts = { R.id.text_my_stats_course_total, R.id.text_my_stats_course_done, R.id.text_my_stats_table_title };
		// This month is shown at start: 12 of 60 hours done is 20 percent, drawn as an arc of 0.2
		// × 360 = 72 degrees.
		assertEquals(Arrays.asList("本月总课时60（课时）", "已完成课时12（课时）", "当月预约学员"), shown(stats, texts));
		assertEquals(students, rows(table));
		assertEquals(Arrays.asList("arc 72.0", "20%"), drawn(stats.findViewById(R.id.progressbar_my_stats)));

		View lastMonth = stats.findViewById(R.id.radiobtn_my_stats_last_month);
		// Being shown with a positive width means the button was laid out visibly, not just
		// present in the tree.
		assertTrue(lastMonth.isShown() && lastMonth.getWidth() > 0);
		lastMonth.performClick();
		// Last month: 70 of 100 hours is 70 percent, an arc of 0.7 × 360 = 252 degrees, while the
		// student table keeps the same rows.
		assertEquals(Arrays.asList("上月总课时100（课时）", "已完成课时70（课时）", "上月预约学员"), shown(stats, texts));
		assertEquals(students, rows(table));
		assertEquals(Arrays.asList("arc 252.0", "70%"), drawn(stats.findViewById(R.id.progressbar_my_stats)));
	}

	@Test
	public void circlesOpenPostsWhoseRowsOpenCommentsAndWriteOpensTheEditor() {
		FragmentActivity host = host(new CircleFragment());
		ListView circles = (ListView) host.findViewById(R.id.listview_quanzi);
		List<List<String>> circleRows = rows(circles);
		// Five circles, each row showing a name and a number.
		assertEquals(5, circleRows.size());
		assertEquals(Arrays.asList("南京圈子", "126"), circleRows.get(0));
		assertEquals(Arrays.asList("Adidas", "35345"), circleRows.get(4));

		// Tapping the fifth circle starts the post list from the host activity.
		click(circles, 4);
		PostListActivity posts = next(host, PostListActivity.class);
		ListView postList = (ListView) posts.findViewById(R.id.listview_wtiezilist);
		List<List<String>> postRows = rows(postList);
		assertEquals(5, postRows.size());
		// Each post row shows four texts: title, author, date and a number.
		assertEquals(Arrays.asList("可以转驾校的嘛", "sample_user9", "2015-8-25", "2212"), postRows.get(4));

		click(postList, 1);
		PostDetailActivity detail = next(posts, PostDetailActivity.class);
		List<List<String>> comments = rows((ListView) detail.findViewById(R.id.listview_tieziDetail));
		assertEquals(5, comments.size());
		assertEquals(Arrays.asList("sample_user1", "1楼", "祝楼主顺利通过!", "2015-8-6 8:25"), comments.get(0));
		assertEquals(Arrays.asList("sample_user5", "5楼", "明天考", "2015-8-9 16:25"), comments.get(4));
		assertTitleAndBack(detail, "帖子详情");

		// The write icon opens the editor; once it closes, the post list closes through its own
		// back control.
		WritePostActivity write = open(posts, R.id.image_tiezilist_writetiezi, WritePostActivity.class);
		assertTitleAndBack(write, "发布帖子");
		assertTitleAndBack(posts, "帖子列表");
	}

	@Test
	public void infoSubPagesAndTheUnopenedScreensShowTheirLayouts() {
		// Each info sub page is hosted alone; pages 2 and 3 list the same videos.
		assertEquals(Arrays.asList("考试报名须知"), content(host(new InfoSub1Fragment())));
		assertEquals(VIDEOS, rows((ListView) host(new InfoSub2Fragment()).findViewById(R.id.listview_sub2_videos)));
		assertEquals(VIDEOS, rows((ListView) host(new InfoSub3Fragment()).findViewById(R.id.listview_sub3_videos)));
		assertEquals(Arrays.asList("交通法规"), content(host(new InfoSub4Fragment())));

		// These screens are launched directly with no intent, then checked by their texts and
		// title bar.
		AddStudentActivity add = launch(AddStudentActivity.class, null);
		assertEquals(Arrays.asList("添加"), shown(add, R.id.btn_my_student_add));
		add.findViewById(R.id.btn_my_student_add).performClick();
		assertTitleAndBack(add, "添加学员");

		FindPwdActivity find = launch(FindPwdActivity.class, null);
		// Only the hint is checked, as the field starts empty.
		assertEquals("验证码", ((TextView) find.findViewById(R.id.findpassword_EditTxt2)).getHint().toString());
		assertTitleAndBack(find, "找回密码");

		MessageDetailActivity detail = launch(MessageDetailActivity.class, null);
		assertEquals(Arrays.asList("消息内容"), content(detail));
		assertTitleAndBack(detail, "消息详情");
	}
}

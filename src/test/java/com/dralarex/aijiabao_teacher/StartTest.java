package com.dralarex.aijiabao_teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import com.dralarex.aijiabao_teacher.ui.home.HomeActivity;
import com.dralarex.aijiabao_teacher.ui.login.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

	/** Each tab adds its title bar on top of the window's title container: the last one shows. */
	private static String title(ViewGroup titles) {
		return String.join(",", texts(titles.getChildAt(titles.getChildCount() - 1)));
	}

	@Test
	public void opensOnHomeAndTheTabsSwitchFragmentAndTitle() {
		HomeActivity home = launch(HomeActivity.class, null);
		idle();
		ViewGroup titles = (ViewGroup) home.findViewById(R.id.text_fragment_home_current_city).getParent().getParent();
		assertEquals("南京,首页", title(titles));
		assertTrue(texts(home.findViewById(R.id.frame_activity_home)).contains("欢迎使用教练助手"));

		home.findViewById(R.id.radiobtn_activity_home_info).performClick();
		idle();
		assertEquals("消息", title(titles));
		assertNotNull(home.findViewById(R.id.expandablelistview_my_message));
		assertTrue(!texts(home.findViewById(R.id.frame_activity_home)).contains("欢迎使用教练助手"));

		home.findViewById(R.id.radiobtn_activity_home_me).performClick();
		idle();
		assertEquals("我的", title(titles));
		assertEquals("登录", ((Button) home.findViewById(R.id.me_login)).getText().toString());

		// with no stored token the book tab asks for a login
		home.findViewById(R.id.radiobtn_activity_home_book).performClick();
		idle();
		next(home, LoginActivity.class);

		home.findViewById(R.id.radiobtn_activity_home_home).performClick();
		idle();
		assertEquals("南京,首页", title(titles));
		// a switch leaves only the shown tab's fragment in the frame
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.frame_activity_home)).getChildCount());
	}
}

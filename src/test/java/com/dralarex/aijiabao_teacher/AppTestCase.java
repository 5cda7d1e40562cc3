package com.dralarex.aijiabao_teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.CoachServer;

/** Starts screens as the app does, against the server stand-in reached through the JVM proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	private final List<ActivityController<?>> controllers = new ArrayList<>();
	protected CoachServer server;

	protected void startServer() throws Exception {
		server = CoachServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		// destroyed screens take their handlers off the shared logic units
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
		if (server != null) {
			server.stop();
		}
	}

	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	/** Starts the screen that the given one asked for last. */
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
		return launch(type, intent);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as replies from the stand-in come on another thread. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	/** The texts shown in a view tree, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}

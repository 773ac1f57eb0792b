/*
 * Launches the app the way a device launcher would and checks the first screen. It resolves the
 * package's launch intent and builds that activity through Robolectric. It then waits for the home
 * tab's banner dots and prints and asserts the tab labels, the current tab's activity class and
 * the logged-out notice.
 */
package com.sollatro.nav.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollatro.nav.android.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the manifest's launcher with the backend replacement up; prints what the first screen
 * shows (README: the start command).
 */
public class StartTest extends AppTest {

	@Test
	public void startShowsTabsOverHome() throws Exception {
		// The launcher is taken from the manifest, not named in code, so the test follows
		// whichever activity is declared as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sollatro.nav.android");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The cast holds only if the launcher is a TabActivity. setup() runs create, start and
		// resume, so the current tab's activity exists afterwards.
		TabActivity main = (TabActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		Activity home = main.getCurrentActivity();
		// Three dots means the banners have been built; reading texts before that would capture a
		// half-filled home screen.
		await(() -> ((ViewGroup) home.findViewById(R.id.task_dots)).getChildCount() == 3);

		List<String> tabs = texts(main.getTabWidget());
		System.out.println("Tabs: " + tabs);
		System.out.println(home.getClass().getSimpleName() + ": " + texts(home.getWindow().getDecorView())
				+ ", banners: " + ((ViewGroup) home.findViewById(R.id.task_dots)).getChildCount());
		assertEquals("[首页, 发货, 运单, 我的]", tabs.toString());
		assertEquals(HomeActivity.class, home.getClass());
		assertEquals("您还未登录", ((TextView) home.findViewById(R.id.versionTxt1)).getText().toString());
	}

	/**
	 * Collects the texts of visible, non-empty TextViews depth-first in child order, so a tab
	 * widget with four labelled tabs yields four strings in tab order. A hidden or empty TextView
	 * adds nothing.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}

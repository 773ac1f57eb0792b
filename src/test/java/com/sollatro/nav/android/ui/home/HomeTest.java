/*
 * Tests the home tab and the tab shell around it. start() builds MainTabActivity and keeps the
 * HomeActivity of its current tab. The tests advance Robolectric's main looper to run timed and
 * posted work. They cover banner rotation, the logged-in summary, the login redirect, tabs first
 * opened while logged out, the send-goods shortcut and the update check.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class HomeTest extends AppTest {

	private MainTabActivity tabs;
	private HomeActivity home;

	private void start() {
		tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		home = (HomeActivity) tabs.getCurrentActivity();
	}

	private static String text(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.versionTxt1)).getText().toString();
	}

	/**
	 * Returns true once no live thread is named HttpTask. It is used where no dialog should
	 * appear, because the absence of a dialog cannot be awaited directly.
	 */
	private static boolean requestsDone() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("HttpTask") && t.isAlive()) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void bannersMoveOnAndTheSummaryShowsOnceLoggedIn() throws Exception {
		login();
		start();
		await(() -> home.bannerPager != null && home.bannerPager.getAdapter().getCount() == 3);
		// The pager is still on page 0 after three seconds and on page 1 after a fourth, so the
		// banner advances between three and four seconds.
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
		assertEquals(0, home.bannerPager.getCurrentItem());
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
		assertEquals(1, home.bannerPager.getCurrentItem());
		// Once the data loads, a summary starting with 共 replaces the logged-out notice.
		await(() -> text(home).startsWith("共"));
	}

	@Test
	public void trackingWhileLoggedOutStaysHomeAndAsksToLogIn() {
		start();
		// Tapping tracking while logged out keeps the home tab selected and starts LoginActivity
		// instead.
		home.findViewById(R.id.hwzzBtn).performClick();
		ShadowLooper.shadowMainLooper().idle();
		assertEquals("home", tabs.getTabHost().getCurrentTabTag());
		Intent started = shadowOf((Activity) tabs).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void tabsFirstOpenedLoggedOutShowTheirContentOnceLoggedIn() throws Exception {
		start();
		// The send and mine tabs are opened before login on purpose; they must still show their
		// content when revisited after login().
		tabs.getTabWidget().getChildTabViewAt(1).performClick();
		tabs.getTabWidget().getChildTabViewAt(3).performClick();
		ShadowLooper.shadowMainLooper().idle();
		login();
		tabs.getTabWidget().getChildTabViewAt(3).performClick();
		MineActivity mine = (MineActivity) tabs.getCurrentActivity();
		await(() -> "张三".contentEquals(mine.nicknameText.getText()));
		tabs.getTabWidget().getChildTabViewAt(1).performClick();
		ShadowLooper.shadowMainLooper().idle();
		// The send tab's form, the first child of rootId, is expected to be scrolled to the top on
		// return.
		View form = ((ViewGroup) tabs.getCurrentActivity().findViewById(R.id.rootId)).getChildAt(0);
		assertEquals(0, form.getScrollY());
	}

	@Test
	public void sendGoodsOpensTheSendTab() throws Exception {
		login();
		start();
		home.findViewById(R.id.cwslBtn).performClick();
		ShadowLooper.shadowMainLooper().idle();
		assertEquals(FaHuoActivity.class, tabs.getCurrentActivity().getClass());
	}

	@Test
	public void newerVersionOffersTheUpdate() {
		backend.setVersion("1.0.0");
		// The backend reports a version equal to the app's, so once every HttpTask thread has
		// ended and posted work has run, no dialog may exist.
		Robolectric.buildActivity(HomeActivity.class).setup();
		await(HomeTest::requestsDone);
		ShadowLooper.shadowMainLooper().idle();
		assertNull(ShadowDialog.getLatestDialog());

		backend.setVersion("1.0.1");
		// A higher server version must bring up a ConfirmDialog titled with the new-version
		// notice.
		Robolectric.buildActivity(HomeActivity.class).setup();
		await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		assertEquals("检测到新版本！", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
	}
}

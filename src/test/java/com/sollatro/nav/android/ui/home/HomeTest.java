package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

	private static boolean requestsDone() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("HttpTask") && t.isAlive()) {
				return false;
			}
		}
		return true;
	}

	private static String text(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.versionTxt1)).getText().toString();
	}

	@Test
	public void tabsShowHomeWithBannersThenTheSummaryAfterLogin() throws Exception {
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
		MainTabActivity tabs = controller.get();
		TabWidget widget = tabs.getTabWidget();
		String[] titles = {"首页", "发货", "运单", "我的"};
		for (int i = 0; i < titles.length; i++) {
			TextView title = (TextView) widget.getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(titles[i], title.getText().toString());
		}
		HomeActivity home = (HomeActivity) tabs.getCurrentActivity();
		await(() -> home.bannerPager != null && home.bannerPager.getAdapter().getCount() == 3);
		assertEquals("您还未登录", text(home));

		login();
		controller.pause().resume();
		await(() -> text(home).startsWith("共"));
	}

	@Test
	public void trackingWhileLoggedOutStaysHomeAndAsksToLogIn() {
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		tabs.getCurrentActivity().findViewById(R.id.hwzzBtn).performClick();
		shadowOf(tabs.getMainLooper()).idle();
		assertEquals("home", tabs.getTabHost().getCurrentTabTag());
		Intent started = shadowOf(tabs).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void sendGoodsOpensTheSendTab() throws Exception {
		login();
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		tabs.getCurrentActivity().findViewById(R.id.cwslBtn).performClick();
		shadowOf(tabs.getMainLooper()).idle();
		assertEquals("fahuo", tabs.getTabHost().getCurrentTabTag());
	}

	@Test
	public void newerVersionOffersTheUpdate() {
		backend.setVersion("1.0.0");
		Robolectric.buildActivity(HomeActivity.class).setup();
		await(HomeTest::requestsDone);
		assertNull(ShadowDialog.getLatestDialog());

		backend.setVersion("1.0.1");
		Robolectric.buildActivity(HomeActivity.class).setup();
		await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("检测到新版本！", shadowOf(dialog).getTitle().toString());
	}
}

/*
 * Tests the driver list, search and pick flows against the test backend after login. row() finds a
 * list row by rendering each adapter position, and mine() asks the backend whether a mobile is
 * among the logged-in user's drivers. search() and add() drive the search and result screens. The
 * pick test chains three screens by passing the started intent on and handing the result back to
 * the form by hand.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SiJiTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		login();
	}

	/**
	 * Rows are rendered fresh from the adapter rather than read from the ListView, so positions
	 * outside the visible area are searched too. Returns null when no row's phoneTxt matches.
	 */
	private static View row(SiJiActivity list, String mobile) {
		for (int i = 0; i < list.adapter.getCount(); i++) {
			View row = list.adapter.getView(i, null, list.listView.getRefreshableView());
			if (mobile.equals(((TextView) row.findViewById(R.id.phoneTxt)).getText().toString())) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Reads the backend's own record for the logged-in mobile, independent of any screen.
	 */
	private static boolean mine(String mobile) {
		return backend.userDrivers("13800000000").stream().anyMatch(d -> mobile.equals(d.optString("mobile")));
	}

	private static SearchSiJiActivity search(String phone) {
		SearchSiJiActivity search = Robolectric.buildActivity(SearchSiJiActivity.class).setup().get();
		search.phoneEdt.setText(phone);
		search.findViewById(R.id.searchBtn).performClick();
		return search;
	}

	/**
	 * Each call builds a new result screen from the same intent, so adding a driver twice goes
	 * through two separate screens.
	 */
	private static void add(Intent found, String toast) {
		SearchSiJiResultActivity result = Robolectric.buildActivity(SearchSiJiResultActivity.class, found).setup().get();
		result.findViewById(R.id.addBtn).performClick();
		await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answerWithoutDataListsNoDrivers() throws Exception {
		// The reply reports success but carries no data, and the list must end up empty rather
		// than fail.
		try (AutoCloseable server = answering("{\"success\":true,\"message\":\"\"}")) {
			SiJiActivity list = Robolectric.buildActivity(SiJiActivity.class).setup().get();
			await(() -> !list.listView.isRefreshing());
			assertEquals(0, list.adapter.getCount());
		}
	}

	@Test
	public void foundDriverIsAddedOnceAndListed() {
		SearchSiJiActivity search = search("13900000001");
		await(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent found = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchSiJiResultActivity.class.getName(), found.getComponent().getClassName());
		add(found, "添加成功");
		// After the first add, the backend lists the driver under the logged-in user.
		assertTrue(mine("13900000001"));

		SiJiActivity list = Robolectric.buildActivity(SiJiActivity.class).setup().get();
		await(() -> row(list, "13900000001") != null);
		assertEquals("李师傅", ((TextView) row(list, "13900000001").findViewById(R.id.nameTxt)).getText().toString());

		// Adding the same driver again is refused with the already-added toast.
		add(found, "您已添加过该司机");
	}

	@Test
	public void emptyOrUnknownPhoneFindsNothing() {
		// A blank phone is refused before any request. An unknown number gets the not-found toast,
		// and no result screen opens.
		SearchSiJiActivity search = search(" ");
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		search("13700000000");
		await(() -> "未找到".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void removeTakesTheDriverOff() throws Exception {
		// The driver is first added through the API, so the list has a row to remove.
		call("/consignees", "id=102");
		SiJiActivity list = Robolectric.buildActivity(SiJiActivity.class).setup().get();
		await(() -> row(list, "13900000002") != null);
		row(list, "13900000002").findViewById(R.id.remove).performClick();
		await(() -> row(list, "13900000002") == null);
		assertTrue(!mine("13900000002"));
	}

	@Test
	public void pickedDriverFillsTheForm() throws Exception {
		call("/consignees", "id=103");
		FaHuoActivity form = Robolectric.buildActivity(FaHuoActivity.class).setup().get();
		form.findViewById(R.id.lxrBtn).performClick();
		// The list is built from the very intent the form started for a result, so the test can
		// check what a tapped row returns.
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		SiJiActivity list = Robolectric.buildActivity(SiJiActivity.class, pick).setup().get();
		await(() -> row(list, "13900000003") != null);
		row(list, "13900000003").performClick();

		// Tapping a row finishes the list with RESULT_OK and the driver as the data extra.
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		Intent result = shadowOf(list).getResultIntent();
		Consignee driver = (Consignee) result.getSerializableExtra("data");
		assertEquals("津C34567", driver.license);
		// Handing the result back to the form by hand fills its phone, license and consignee
		// fields from the returned driver.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals("13900000003", form.phoneText.getText().toString());
		assertEquals("津C34567", form.licenseText.getText().toString());
		assertEquals("赵师傅", form.consigneeText.getText().toString());
	}
}

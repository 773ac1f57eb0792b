/*
 * Drives the order list fragment and the order detail screen under Robolectric, with orders
 * created through HTTP calls before each screen is opened and a login done before every test.
 * newOrder creates an order in a chosen state and returns its id, allTab opens the list activity
 * on its first tab and waits for the first page, and row builds one row of the list for a given
 * order id. The tests check paging and its stop, an answer without data, the row button of each
 * state, and the detail actions including the display of a refusal.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * The order list (paging, row actions) and the order detail.
 */
public class YunDanTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		login();
	}

	/** Creates an order of the seed user for driver 李师傅 in state dispatch or confirm; its id. */
	public static String newOrder(String state) throws Exception {
		// consigneeName is URL-encoded as UTF-8 because the form body is sent as text and the name
		// is not ASCII; the category "c" and license "A1" are checked again by later tests.
		String body = "license=A1&mobile=13900000001&consigneeName=" + URLEncoder.encode("李师傅", "UTF-8")
				+ "&companyName=co&category=c&cargooName=g&origin=A&destination=B&etd=1&quantity=5&state=" + state;
		// getJSONObject and getString throw when the answer has no data object or no id, so a
		// rejected order fails the calling test here.
		return new JSONObject(call("/orders", body)).getJSONObject("data").getString("id");
	}

	private YunDanFragment allTab() {
		YunDanActivity.requestTab(0);
		YunDanActivity activity = Robolectric.buildActivity(YunDanActivity.class).setup().get();
		// Running the main looper's pending tasks lets the pager attach its fragments before the
		// lookup below.
		shadowOf(Looper.getMainLooper()).idle();
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// fragments, so position 0 is the first tab.
		YunDanFragment fragment = (YunDanFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// A page counter of 1 is taken as the first page having arrived.
		await(() -> fragment.page == 1);
		return fragment;
	}

	private View row(YunDanFragment fragment, String id, int viewId) {
		for (int i = 0; i < fragment.orders.size(); i++) {
			if (fragment.orders.get(i).id.equals(id)) {
				// A fresh row view is built for the matching position, with no view to reuse and
				// no parent, so it reflects the current orders list.
				return fragment.adapter.getView(i, null, null).findViewById(viewId);
			}
		}
		throw new AssertionError("no row " + id);
	}

	@Test
	public void pagesTenThenTwoThenStops() throws Exception {
		// Closing every existing order first leaves only the twelve new ones in the list: 10 on
		// page 1, 2 on page 2, then nothing.
		for (JSONObject o : backend.orders()) {
			call("/orders/" + o.getString("id") + "/state", "state=closed");
		}
		for (int i = 0; i < 12; i++) {
			newOrder("dispatch");
		}
		YunDanFragment fragment = allTab();
		assertEquals(10, fragment.orders.size());
		fragment.loadMoreOrders();
		await(() -> fragment.page == 2);
		assertEquals(12, fragment.orders.size());
		fragment.loadMoreOrders();
		// The third request finds no more orders, so it shows this toast and leaves page at 2.
		assertEquals("没有更多数据啦！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, fragment.page);
	}

	@Test
	public void answerWithoutDataListsNoOrders() throws Exception {
		// A success answer without a data field must leave the list empty instead of failing.
		try (AutoCloseable server = answering("{\"success\":true,\"message\":\"\"}")) {
			assertEquals(0, allTab().orders.size());
		}
	}

	@Test
	public void rowActionFollowsState() throws Exception {
		String confirm = newOrder("confirm");
		String dispatch = newOrder("dispatch");
		YunDanFragment fragment = allTab();
		assertEquals("c", ((TextView) row(fragment, confirm, R.id.typeTxt)).getText().toString());
		// The first child of the tab indicator is the first tab, which must be shown as selected
		// with a background and left padding.
		View indicator = ((ViewGroup) fragment.getActivity().findViewById(R.id.indicator)).getChildAt(0);
		View selected = ((ViewGroup) indicator).getChildAt(0);
		assertTrue(selected.isSelected() && selected.getBackground() != null && selected.getPaddingLeft() > 0);

		row(fragment, confirm, R.id.actionBtn).performClick();
		// Running the looper shows the confirm dialog before its OK button is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok).performClick();
		await(() -> "已提醒司机".equals(ShadowToast.getTextOfLatestToast()));

		// For a dispatch order the row button opens the driver wait screen and moves the order to
		// confirm.
		row(fragment, dispatch, R.id.actionBtn).performClick();
		await(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
		assertEquals(WaitSiJiConfirmActivity.class.getName(),
				shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("confirm", backend.order(dispatch).getString("state"));
	}

	@Test
	public void detailOffersActionsOfStateAndExpandsRefusal() throws Exception {
		String id = newOrder("confirm");
		String revoked = newOrder("confirm");
		YunDanFragment fragment = allTab();
		row(fragment, revoked, R.id.itemId).performClick();
		// Building the detail from the intent the row click started uses the same extras the app
		// passes.
		YunDanDetailActivity revoke = Robolectric.buildActivity(YunDanDetailActivity.class,
				shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
		assertEquals("撤销运单", ((TextView) revoke.findViewById(R.id.actionBtn1)).getText().toString());
		revoke.findViewById(R.id.actionBtn1).performClick();
		await(revoke::isFinishing);
		assertEquals("dispatch", backend.order(revoked).getString("state"));

		row(fragment, id, R.id.itemId).performClick();
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		YunDanDetailActivity detail = Robolectric.buildActivity(YunDanDetailActivity.class, intent).setup().get();
		TextView btn3 = (TextView) detail.findViewById(R.id.actionBtn3);
		assertEquals("提醒司机", btn3.getText().toString());
		btn3.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok).performClick();
		await(() -> "已提醒司机".equals(ShadowToast.getTextOfLatestToast()));

		// A driver refusal with reason "ab" adds a second state entry, whose text the test expects
		// to hold the two lines checked below.
		call("/driver/orders/" + id + "/refuse", "reason=ab");
		// A new detail activity is built from the same intent so the states are loaded again after
		// the refusal.
		YunDanDetailActivity refused = Robolectric.buildActivity(YunDanDetailActivity.class, intent).setup().get();
		LinearLayout states = (LinearLayout) refused.findViewById(R.id.statesLayout);
		await(() -> states.getChildCount() == 2);
		String text = ((TextView) states.getChildAt(1).findViewById(R.id.stateName)).getText().toString();
		assertTrue(text, text.contains("价格变动，运输成本高\n用油急切，但排队过长"));
		assertEquals("删除运单", ((TextView) refused.findViewById(R.id.actionBtn1)).getText().toString());
		assertEquals("发送给司机", ((TextView) refused.findViewById(R.id.actionBtn3)).getText().toString());
		// The second button opens the order form, which must be filled from the order, here with
		// the license "A1" given by newOrder.
		refused.findViewById(R.id.actionBtn2).performClick();
		FaHuoActivity edit = Robolectric.buildActivity(FaHuoActivity.class,
				shadowOf(refused).getNextStartedActivity()).setup().get();
		assertEquals("A1", edit.licenseText.getText().toString());
	}
}

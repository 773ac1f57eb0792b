/*
 * Tests both screens for rating a driver. arrivedOrder() moves a new order through accept and
 * arrive on the backend. rate() types a note, optionally ticks a level and submits, and each test
 * then checks the order's state on the server.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.model.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Rating the driver of an arrived order, on both rating screens.
 */
public class SiJiPingJiaActivityTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		login();
	}

	/**
	 * The order has to be in the arrive state before rating; the first test confirms it stays
	 * there after a refused attempt.
	 */
	private static String arrivedOrder() throws Exception {
		String id = YunDanTest.newOrder("confirm");
		call("/driver/orders/" + id + "/accept", "");
		call("/driver/orders/" + id + "/arrive", "");
		return id;
	}

	/**
	 * level is a view id, and 0 leaves every level unticked so the missing-level check is reached.
	 */
	private static void rate(Activity activity, int level) throws Exception {
		((EditText) activity.findViewById(R.id.pingjiaDescEdt)).setText("准时");
		if (level != 0) {
			activity.findViewById(level).performClick();
		}
		activity.findViewById(R.id.acitonBtn).performClick();
	}

	@Test
	public void reviewNeedsLevelThenAppraisesOrder() throws Exception {
		Order order = new Order();
		order.id = arrivedOrder();
		order.mobile = "13900000001";
		SiJiPingJiaActivity activity = Robolectric.buildActivity(SiJiPingJiaActivity.class,
				new Intent().putExtra("data", order)).setup().get();
		await(() -> "李师傅".equals(activity.nameView.getText().toString()));

		rate(activity, 0);
		assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
		// The note 准时 is two characters long, so the counter reads 2 of 140.
		assertEquals("2/140", activity.countView.getText().toString());
		assertEquals("arrive", backend.order(order.id).getString("state"));

		rate(activity, R.id.haopingRB);
		await(activity::isFinishing);
		assertEquals("appraise", backend.order(order.id).getString("state"));
		// The good rating is stored on the server as level 1.
		assertEquals(1, backend.order(order.id).getInt("level"));
		// A waybill list built after the rating opens on page index 5.
		YunDanActivity list = Robolectric.buildActivity(YunDanActivity.class).setup().get();
		assertEquals(5, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void olderScreenReviewsTheDriversOrder() throws Exception {
		// This screen receives a Consignee carrying the order id rather than an Order, and it
		// reports success only through a toast.
		Consignee driver = new Consignee();
		driver.id = "101";
		driver.orderId = arrivedOrder();
		YunDanPingJiaActivity activity = Robolectric.buildActivity(YunDanPingJiaActivity.class,
				new Intent().putExtra("data", driver)).setup().get();
		rate(activity, R.id.zhongpingRB);
		await(() -> ShadowToast.showedToast("评价成功"));
		assertEquals("appraise", backend.order(driver.orderId).getString("state"));
	}
}

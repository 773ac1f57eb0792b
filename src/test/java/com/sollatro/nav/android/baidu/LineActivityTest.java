/*
 * Tests the order-tracking map against the test backend. open() creates an accepted order with a
 * given number of reported positions and starts LineActivity with it. The tests then read the
 * map's overlays to check the route line, the first and last markers, the centring and the marker
 * popup.
 */
package com.sollatro.nav.android.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.ui.home.YunDanTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The tracking map of an order in transport.
 */
public class LineActivityTest extends AppTest {

	@Before
	public void setUp() throws Exception {
		login();
	}

	/**
	 * The Order in the intent is built locally with its state and description set by hand. Only
	 * its id ties it to the server-side order, which is accepted before any positions are posted.
	 */
	private LineActivity open(int points) throws Exception {
		Order order = new Order();
		order.id = YunDanTest.newOrder("confirm");
		order.stateCode = "transport";
		order.description = "A → B";
		call("/driver/orders/" + order.id + "/accept", "");
		for (int i = 0; i < points; i++) {
			addPoint(order.id, i);
		}
		return Robolectric.buildActivity(LineActivity.class, new Intent().putExtra("data", order)).setup().get();
	}

	private static void addPoint(String id, int i) throws Exception {
		// Point i gets the latitude "39.9" followed by the digit i, so i = 0, 1, 2 give 39.90,
		// 39.91 and 39.92. The concatenation stays ascending only for i below 10.
		call("/driver/orders/" + id + "/geo", "latitude=39.9" + i + "&longitude=116.4" + i);
	}

	@Test
	public void threePointsDrawRouteAndTwoMarkersWithPopup() throws Exception {
		LineActivity activity = open(3);
		// Three overlays are expected in this order: the polyline through every point, a marker at
		// the first point and a marker at the last. The map is centred on the last point, 39.92.
		await(() -> activity.baiduMap.getOverlays().size() == 3);
		List<Overlay> overlays = activity.baiduMap.getOverlays();
		assertEquals(3, ((Polyline) overlays.get(0)).getPoints().size());
		assertEquals(39.90, ((Marker) overlays.get(1)).getPosition().latitude, 1e-9);
		assertEquals(39.92, ((Marker) overlays.get(2)).getPosition().latitude, 1e-9);
		assertEquals(39.92, activity.baiduMap.getCenter().latitude, 1e-9);
		activity.baiduMap.clickMarker((Marker) overlays.get(2));
		TextView desc = (TextView) activity.baiduMap.getInfoWindow().getView().findViewById(R.id.descTxt);
		assertEquals("A → B", desc.getText().toString());
	}

	@Test
	public void onePointDrawsOneMarkerAndRefreshAddsTheRoute() throws Exception {
		LineActivity activity = open(1);
		// With a single point there is no route, so once loading ends only one marker is on the
		// map.
		await(() -> !activity.loading);
		assertEquals(1, activity.baiduMap.getOverlays().size());
		assertTrue(activity.baiduMap.getOverlays().get(0) instanceof Marker);

		addPoint(activity.order.id, 1);
		// The right title button reloads the positions. With two points the map gains the polyline
		// and both markers, and it recentres on the newest point, 39.91.
		activity.getRightButton().performClick();
		await(() -> activity.baiduMap.getOverlays().size() == 3);
		assertEquals(39.91, activity.baiduMap.getCenter().latitude, 1e-9);
	}
}

/*
 * Tests the shipment form FaHuoActivity against the test backend. Each test logs in and gets a
 * fresh form from openForm(), fills it with fill() and pickCargo(), and uses send() to tap a
 * button and return the order the backend recorded. The checks cover the stored fields and state
 * for each button, remembered input values, the category picker data and editing an existing
 * order.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.input.InputCacheItem;
import com.sollatro.nav.android.input.InputCacheStore;
import com.sollatro.nav.android.model.Order;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FaHuoTest extends AppTest {

	private FaHuoActivity form;

	@Before
	public void openForm() throws Exception {
		login();
		form = Robolectric.buildActivity(FaHuoActivity.class).setup().get();
		// The cargo categories arrive from the server, and picking cargo before then would have
		// nothing to select.
		await(() -> !form.categoryItems.isEmpty());
	}

	private void fill(String plate) {
		form.licenseText.setText(plate);
		form.phoneText.setText("13900000001");
		form.consigneeText.setText("李师傅");
		form.companyText.setText("远方物流");
		form.originText.setText("北京");
		form.destinationText.setText("天津");
		form.quantityText.setText("20");
		form.etdText.setText("2026-12-20 08:00");
	}

	private void pickCargo() {
		// Options (0, 1) select the second child of the first category, which with the data
		// asserted below is 95#汽油 under 汽油.
		form.cargoPicker.setSelectOptions(0, 1);
		form.cargoPicker.getContentView().findViewById(R.id.lib_picker_ok).performClick();
	}

	private JSONObject send(int button) {
		// The order created by this tap is read at the index equal to the count before it, so
		// send() relies on the tap adding at least one order.
		int before = backend.orders().size();
		form.findViewById(button).performClick();
		await(() -> backend.orders().size() > before);
		return backend.orders().get(before);
	}

	@Test
	public void pendingOrderIsStoredAndItsValuesRemembered() throws Exception {
		fill("京A12345");
		pickCargo();
		JSONObject order = send(R.id.addTaskBtn);
		assertEquals("dispatch", order.getString("state"));
		assertEquals("京A12345", order.getString("license"));
		assertEquals("汽油", order.getString("category"));
		assertEquals("95#汽油", order.getString("cargoo_name"));
		assertEquals("2026-12-20 08:00", order.getString("etd"));
		// Waiting for the cleared form stops the next fill from being wiped by the reset that
		// follows the first send.
		await(() -> form.licenseText.getText().length() == 0);

		long first = new InputCacheStore(form).queryByKey("车牌号").get(0).time;
		fill("京A12345");
		// Without pickCargo() the second order has an empty category, so the cargo choice was
		// reset along with the text fields.
		assertEquals("", send(R.id.addTaskBtn).getString("category"));
		await(() -> form.licenseText.getText().length() == 0);
		List<InputCacheItem> plates = new InputCacheStore(form).queryByKey("车牌号");
		// Sending the same plate again leaves a single remembered entry with a newer time, not a
		// duplicate.
		assertEquals(1, plates.size());
		assertEquals("京A12345", plates.get(0).value);
		assertTrue(plates.get(0).time > first);
	}

	@Test
	public void sendingToTheDriverOpensTheWaitingScreen() throws Exception {
		fill("京B00001");
		// The send-to-driver button stores the order as confirm and then starts the waiting
		// screen.
		assertEquals("confirm", send(R.id.sendToSijiBtn).getString("state"));
		await(() -> shadowOf(form).peekNextStartedActivity() != null);
		assertEquals(WaitSiJiConfirmActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyPlateSendsNothing() {
		fill("");
		// Nothing is awaited here: validation fails during the tap, so the order count and started
		// activities can be checked straight after it.
		int before = backend.orders().size();
		form.findViewById(R.id.addTaskBtn).performClick();
		assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
		assertEquals(before, backend.orders().size());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void categoryPickerGroupsActiveChildrenUnderTheirParent() {
		// categoryGroups matches categoryItems by index. A category with no children still gets an
		// empty group, as index 3 shows.
		assertEquals("[汽油, 柴油, 化工品, 其他]", form.categoryItems.toString());
		assertEquals("[92#汽油, 95#汽油]", form.categoryGroups.get(0).toString());
		assertEquals("[]", form.categoryGroups.get(3).toString());
	}

	@Test
	public void editingAnOrderSavesItsChangedFields() throws Exception {
		fill("京C00002");
		String id = send(R.id.addTaskBtn).getString("id");
		// The edit screen receives a locally built Order carrying the saved id, passed as the data
		// extra.
		Order order = new Order();
		order.id = id;
		order.stateCode = "dispatch";
		order.license = "京C00002";
		order.mobile = "13900000001";
		order.companyName = "远方物流";
		order.category = "汽油";
		order.cargoName = "95#汽油";
		FaHuoActivity edit = Robolectric.buildActivity(FaHuoActivity.class,
				new Intent().putExtra("data", order).putExtra("showBackBtn", true)).setup().get();
		edit.destinationText.setText("上海");
		edit.findViewById(R.id.savebtn).performClick();
		await(edit::isFinishing);
		assertEquals("上海", backend.order(id).getString("destination"));
		// Only the destination was edited, yet the cargo name from the passed Order is still what
		// the server holds.
		assertEquals("95#汽油", backend.order(id).getString("cargoo_name"));
	}
}

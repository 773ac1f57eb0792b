/*
 * Tests the screen that offers remembered input values for one field label. open() stores values
 * under that label through InputCacheStore, then starts InputCacheActivity. The tests check which
 * values are listed, the result returned when one is tapped, and the eleven-digit rule for the
 * phone label.
 */
package com.sollatro.nav.android.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class InputCacheActivityTest extends AppTest {

	/**
	 * Every value shares the one key and the current time; with no values, an empty list is saved.
	 */
	private InputCacheActivity open(String label, String... values) {
		List<InputCacheItem> items = new ArrayList<InputCacheItem>();
		for (String value : values) {
			InputCacheItem item = new InputCacheItem();
			item.key = label;
			item.value = value;
			item.time = System.currentTimeMillis();
			items.add(item);
		}
		InputCacheActivity activity = Robolectric.buildActivity(InputCacheActivity.class,
				new Intent().putExtra("data", label)).get();
		// The unstarted activity above only supplies a Context for the store. Saving has to happen
		// before the second activity is built and set up, since that one shows the list the test
		// reads.
		new InputCacheStore(activity).saveAll(items);
		return Robolectric.buildActivity(InputCacheActivity.class, new Intent().putExtra("data", label)).setup().get();
	}

	@Test
	public void listsRememberedValuesAndReturnsThePicked() {
		InputCacheActivity activity = open("始发地", "北京", "天津");
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listView)).getRefreshableView();
		List<String> shown = new ArrayList<String>();
		View tianjin = null;
		// Children without a nameTxt view are skipped. tianjin ends up as the last named row,
		// which holds the second value.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.nameTxt);
			if (name != null) {
				shown.add(name.getText().toString());
				tianjin = list.getChildAt(i);
			}
		}
		assertEquals("[北京, 天津]", shown.toString());
		tianjin.performClick();
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("始发地", result.getStringExtra("data"));
		assertEquals("天津", result.getStringExtra("value"));
	}

	@Test
	public void phoneMustHaveElevenDigits() {
		// Ten digits is refused with a toast and the screen stays open; eleven digits comes back
		// as the result value.
		InputCacheActivity activity = open("司机手机号");
		activity.inputEdit.setText("1390000000");
		activity.findViewById(R.id.okBtn).performClick();
		assertEquals("输入正确手机号", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.inputEdit.setText("13900000001");
		activity.findViewById(R.id.okBtn).performClick();
		assertEquals("13900000001", shadowOf(activity).getResultIntent().getStringExtra("value"));
	}
}

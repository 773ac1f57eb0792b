/*
 * Tests the settings screens against the test backend. EditPwdActivity is used to change the
 * password, and SetActivity to clear remembered input values and to run the update check behind
 * its update button.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.input.InputCacheItem;
import com.sollatro.nav.android.input.InputCacheStore;
import com.sollatro.nav.android.ui.EditPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class SettingsTest extends AppTest {

	private static void submitPassword(EditPwdActivity a, String old, String pwd, String again) {
		((EditText) a.findViewById(R.id.oldPwdTxt)).setText(old);
		((EditText) a.findViewById(R.id.newPwdTxt)).setText(pwd);
		((EditText) a.findViewById(R.id.newPwdTxt2)).setText(again);
		a.findViewById(R.id.submitBtn).performClick();
	}

	@Test
	public void wrongOldPasswordIsRefusedAndRightOneChangesIt() throws Exception {
		login();
		EditPwdActivity a = Robolectric.setupActivity(EditPwdActivity.class);
		// A mismatch between the two new entries is caught before any request, so no wait is
		// needed.
		submitPassword(a, "123456", "654321", "654322");
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		submitPassword(a, "111111", "654321", "654321");
		// A wrong old password is refused only after the server answers, and the screen stays
		// open.
		await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		submitPassword(a, "123456", "654321", "654321");
		await(a::isFinishing);
		assertEquals("654321", backend.user("13800000000").getString("password"));
		// Puts the password back to its starting value so the backend is unchanged for later
		// tests.
		call("/users/password", "oldPassword=654321&newPassword=123456");
	}

	@Test
	public void clearingEmptiesRememberedValues() {
		InputCacheStore store = new InputCacheStore(RuntimeEnvironment.getApplication());
		InputCacheItem item = new InputCacheItem();
		item.key = "车牌号";
		item.value = "京A12345";
		item.time = 1;
		store.saveAll(Collections.singletonList(item));
		assertEquals(1, store.queryByKey("车牌号").size());
		SetActivity a = Robolectric.setupActivity(SetActivity.class);
		a.findViewById(R.id.clearCacheBtn).performClick();
		// Clearing takes effect during the tap, so the store is checked straight away.
		assertTrue(store.queryByKey("车牌号").isEmpty());
	}

	@Test
	public void updateDialogOpensOnlyForNewerVersion() {
		SetActivity a = Robolectric.setupActivity(SetActivity.class);
		// The version is set after the screen opens, so only the button taps compare against it.
		backend.setVersion("1.0.0");
		a.findViewById(R.id.updateBtn).performClick();
		// a.version holding the server's version shows the check has finished. With equal
		// versions, none of the shown dialogs may be a ConfirmDialog.
		await(() -> "1.0.0".equals(a.version));
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof ConfirmDialog);
		}
		backend.setVersion("1.0.1");
		a.findViewById(R.id.updateBtn).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
	}
}

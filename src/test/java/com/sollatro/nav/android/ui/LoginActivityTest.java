/*
 * Exercises LoginActivity through its form. logIn() types a mobile and a password and taps the
 * button. The tests then check the toast, the login state held by UserManager and whether the
 * screen closed.
 */
package com.sollatro.nav.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sollatro.lib.utils.UserManager;
import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

	private static void logIn(LoginActivity activity, String mobile, String password) {
		((EditText) activity.findViewById(R.id.mobileEdit)).setText(mobile);
		((EditText) activity.findViewById(R.id.passwordEdit)).setText(password);
		activity.findViewById(R.id.loginBtn).performClick();
	}

	@Test
	public void wrongPasswordStaysLoggedOut() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// An empty mobile is caught before any request, so its toast is checked straight away.
		logIn(activity, "", "123456");
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		logIn(activity, "13800000000", "654321");
		// A wrong password needs a server round trip, so its error toast appears only later and
		// has to be waited for.
		await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserManager.getInstance().isLoggedIn());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rightPasswordLogsInAndCloses() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(activity, "13800000000", "123456");
		// Success shows as the activity finishing; only after that are the login flag and the
		// stored mobile checked.
		await(activity::isFinishing);
		assertTrue(UserManager.getInstance().isLoggedIn());
		assertEquals("13800000000", UserSession.getInstance().getMobile());
	}
}

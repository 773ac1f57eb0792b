/*
 * Stores the token from data.token together with the mobile, so later ApiRequest headers carry the
 * token, then toasts the server's message and closes the log-in screen.
 */
package com.sollatro.nav.android.ui;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;
import com.sollatro.nav.android.net.UserSession;

/**
 * Keeps the session of a successful log-in and closes the screen.
 */
class LoginActivityLoginCallback extends BaseHttpCallback {
	final LoginActivity activity;

	LoginActivityLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		String token = response.getJson().optJSONObject("data").optString("token");
		// The mobile is read from the response's parameters under the same "mobile" key that the
		// click listener set.
		UserSession.getInstance().save((String) response.getParams().get("mobile"), token);
		ToastUtils.show(activity, response.getMessage());
		activity.finish();
	}
}

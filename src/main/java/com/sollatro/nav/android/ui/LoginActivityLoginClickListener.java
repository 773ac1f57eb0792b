/*
 * Reads the log-in fields and toasts the first empty one; otherwise it posts the mobile and
 * password, and LoginActivityLoginCallback handles the answer.
 */
package com.sollatro.nav.android.ui;

import android.view.View;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.ApiRequest;

/**
 * Checks the fields, then posts the log-in.
 */
class LoginActivityLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginActivityLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the mobile is trimmed, so spaces around it are not sent; the password goes as
		// typed.
		String mobile = StringUtils.trim(activity.mobileEdit.getText().toString());
		String password = activity.passwordEdit.getText().toString();
		if (StringUtils.isEmpty(mobile)) {
			ToastUtils.show(activity, "请输入手机号");
			return;
		}
		if (StringUtils.isEmpty(password)) {
			ToastUtils.show(activity, "请输入密码");
			return;
		}
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(true);
		apiRequest.setUrl("http://203.0.113.10:3000/users/login");
		apiRequest.getParams().put("mobile", mobile);
		apiRequest.getParams().put("password", password);
		// The parameters go under "mobile" and "password", and the callback later reads "mobile"
		// back.
		new HttpTask(apiRequest, new LoginActivityLoginCallback(activity), activity, true);
	}
}

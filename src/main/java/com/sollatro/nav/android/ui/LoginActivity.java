/*
 * Log-in screen that start opens. The login button's listener reads the two fields directly and
 * posts them, and LoginActivityLoginCallback saves the session and closes the screen on success.
 */
package com.sollatro.nav.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
	/**
	 * Package-private because LoginActivityLoginClickListener reads these fields.
	 */
	EditText mobileEdit;
	EditText passwordEdit;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_login);
		setTitleText("登录");
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		findViewById(R.id.loginBtn).setOnClickListener(new LoginActivityLoginClickListener(this));
	}
}

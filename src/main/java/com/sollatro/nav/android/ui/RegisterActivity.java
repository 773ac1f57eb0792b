package com.sollatro.nav.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

/**
 * Shows a page of the app's assets (the service agreement, the help pages) with its title.
 */
public class RegisterActivity extends BaseActivity {

	public static void start(Context context) {
		startWithPage(context, "服务协议", "/android_asset/xieyi.html");
	}

	/**
	 * page is a path such as "/android_asset/fa.html".
	 */
	public static void startWithPage(Context context, String title, String page) {
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("page", page);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_register);
		setTitleText(getIntent().getStringExtra("title"));
		((WebView) findViewById(R.id.webView)).loadUrl("file://" + getIntent().getStringExtra("page"));
	}
}

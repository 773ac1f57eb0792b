/*
 * About screen: sets the title 关于我们 and fills versionTxt with 版本 followed by the version name that
 * AppUtils reports.
 */
package com.sollatro.nav.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.AppUtils;
import com.sollatro.nav.android.R;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_about);
		setTitleText("关于我们");
		((TextView) findViewById(R.id.versionTxt)).setText("版本 " + AppUtils.getVersionName());
	}
}

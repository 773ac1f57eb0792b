/*
 * Sends a driver search for a phone number taken from the input field. The editor action listener
 * and the search button listener are each given this activity. searchByPhone builds the GET
 * request with the number as "mobile" and hands the answer to SearchResultCallback.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.widget.EditText;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;

/**
 * 添加司机: looks a driver up by phone number.
 */
public class SearchSiJiActivity extends BaseActivity {

	EditText phoneEdt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_search_siji);
		setTitleText("添加司机");
		phoneEdt = (EditText) findViewById(R.id.phoneEdt);
		phoneEdt.setOnEditorActionListener(new SearchEditorActionListener(this));
		findViewById(R.id.searchBtn).setOnClickListener(new SearchClickListener(this));
	}

	void searchByPhone() {
		// The text is trimmed first so surrounding spaces are not sent; an empty result shows a
		// prompt toast and sends no request.
		String phone = StringUtils.trim(phoneEdt.getText().toString());
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show(this, "请输入手机号");
			return;
		}
		ApiRequest request = new ApiRequest();
		request.setUrl("http://203.0.113.10:3000/consignees/search");
		request.getParams().put("mobile", phone);
		new HttpTask(request, new SearchResultCallback(this), this, true);
	}
}

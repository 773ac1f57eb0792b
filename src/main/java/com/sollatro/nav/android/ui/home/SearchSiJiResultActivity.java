/*
 * Shows the drivers passed under the intent extra "data" with the shared DriverAdapter, its remove
 * buttons hidden. When the add button is clicked, addConsignee posts the id of the first entry
 * only, and SearchSiJiResultCallback handles the answer.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.widget.ListView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.ApiRequest;

import java.util.List;

/**
 * The drivers a phone search found; the add button adds the first of them to the user's drivers.
 */
public class SearchSiJiResultActivity extends BaseActivity {

	List<Consignee> drivers;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_search_siji_result);
		setTitleText("添加司机");
		// The extra must hold a List of Consignee; the cast is unchecked, so a wrong element type
		// fails only when an entry is used.
		drivers = (List<Consignee>) getIntent().getSerializableExtra("data");
		((ListView) findViewById(R.id.listView)).setAdapter(
				new SiJiActivity.DriverAdapter(this, new SearchResultEmptyListener(this), drivers, false));
		findViewById(R.id.addBtn).setOnClickListener(new SearchResultClickListener(this));
	}

	void addConsignee() {
		ApiRequest request = new ApiRequest();
		request.setPost(true);
		request.setUrl("http://203.0.113.10:3000/consignees");
		// Needs at least one driver: get(0) throws on an empty list.
		request.getParams().put("id", drivers.get(0).id);
		new HttpTask(request, new SearchSiJiResultCallback(this), this, true);
	}
}

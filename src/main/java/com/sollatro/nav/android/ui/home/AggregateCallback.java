/*
 * Fills the home screen's status line with the order summary: a total, then counts per state in
 * the order dispatch, confirm, transport, arrive, appraise.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.nav.android.net.BaseHttpCallback;

import org.json.JSONObject;

/**
 * The user's order summary on the home screen.
 */
class AggregateCallback extends BaseHttpCallback {
	final HomeActivity activity;

	AggregateCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		JSONObject data = response.getJson().optJSONObject("data");
		if (data != null) {
			// optInt shows 0 for any missing count; when there is no data object, the text is left
			// unchanged.
			activity.userStatusText.setText("共" + data.optInt("total") + "单  待分配" + data.optInt("dispatch")
					+ "  待确认" + data.optInt("confirm") + "  运送中" + data.optInt("transport")
					+ "  已送达" + data.optInt("arrive") + "  已评价" + data.optInt("appraise"));
		}
	}
}

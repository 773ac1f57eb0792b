/*
 * Handles the answer to the version check for HomeActivity; showProgress is passed straight to the
 * base callback.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.AppUtils;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

import org.json.JSONObject;

/**
 * Opens the update dialog 10002 when the server knows a newer version than the installed one.
 */
class VersionCallback extends BaseHttpCallback {
	final HomeActivity activity;

	VersionCallback(HomeActivity activity, boolean showProgress) {
		super(showProgress);
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		JSONObject data = response.getJson().optJSONObject("data");
		// A missing data object or version key leaves version null, so no dialog opens.
		String version = data == null ? null : JsonUtils.getString(data, "version");
		// The installed version goes first and the server's second, matching the argument order of
		// isOlderVersion.
		if (version != null && activity.isOlderVersion(AppUtils.getVersionName(), version)) {
			activity.openDialog(10002, null);
		}
	}
}

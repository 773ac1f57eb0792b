/*
 * Base callback for this app's server calls: onParseResponse reads the JSON envelope's success
 * flag and copies its message onto the response, and onFailure toasts that message. Subclasses
 * supply onSuccess and may extend the parsing, as BannerCallback does.
 */
package com.sollatro.nav.android.net;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpCallback;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;

import org.json.JSONObject;

/**
 * Reads the server's answer {"success", "message", "data"}: onParseResponse says whether it
 * succeeded and keeps the message; onFailure shows the message.
 */
public class BaseHttpCallback extends HttpCallback {

	private final boolean showProgress;

	public BaseHttpCallback() {
		this(false);
	}

	public BaseHttpCallback(boolean showProgress) {
		this.showProgress = showProgress;
	}

	@Override
	public boolean isShowProgress() {
		return showProgress;
	}

	@Override
	public boolean onParseResponse(HttpResponse response, Object tag) {
		JSONObject json = response.getJson();
		// A body that isn't JSON counts as failure and leaves the message unset.
		if (json == null) {
			return false;
		}
		response.setMessage(json.optString("message"));
		// A missing "success" key also yields false.
		return json.optBoolean("success");
	}

	@Override
	public void onFailure(HttpResponse response, Object tag) {
		if (StringUtils.isNotEmpty(response.getMessage())) {
			ToastUtils.show(BaseApplication.getInstance(), response.getMessage());
		}
	}
}

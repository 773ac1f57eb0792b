/*
 * On success, thanks the user and closes the feedback screen; failures are toasted by
 * BaseHttpCallback with the server's message.
 */
package com.sollatro.nav.android.ui;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

class FeedbackActivitySubmitCallback extends BaseHttpCallback {

	final FeedbackActivity activity;

	FeedbackActivitySubmitCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		ToastUtils.show(activity, "感谢您的反馈！");
		activity.finish();
	}
}

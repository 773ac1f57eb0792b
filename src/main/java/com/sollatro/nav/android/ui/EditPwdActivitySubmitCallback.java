package com.sollatro.nav.android.ui;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

/**
 * Success closes the screen; a refusal (such as 原密码错误) is shown by BaseHttpCallback.
 */
class EditPwdActivitySubmitCallback extends BaseHttpCallback {

	final EditPwdActivity activity;

	EditPwdActivitySubmitCallback(EditPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		ToastUtils.show(activity, "密码修改成功");
		activity.finish();
	}
}

/*
 * Password change screen. The submit button's listener calls submit, which checks the three fields
 * and, if they pass, posts the old and new passwords to the server's password endpoint.
 * EditPwdActivitySubmitCallback then closes the screen on success.
 */
package com.sollatro.nav.android.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;

/**
 * 修改密码: the old password, and the new one twice.
 */
public class EditPwdActivity extends BaseActivity {

	EditText oldPwdText;
	EditText newPwdText;
	EditText newPwdText2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_editpwd);
		setTitleText("修改密码");
		oldPwdText = (EditText) findViewById(R.id.oldPwdTxt);
		newPwdText = (EditText) findViewById(R.id.newPwdTxt);
		newPwdText2 = (EditText) findViewById(R.id.newPwdTxt2);
		findViewById(R.id.submitBtn).setOnClickListener(new EditPwdActivitySubmitClickListener(this));
	}

	void submit() {
		String oldPwd = oldPwdText.getText().toString();
		String newPwd = newPwdText.getText().toString();
		String message = null;
		// Checks run in order and only the first problem is toasted; the passwords are not
		// trimmed, so spaces count as content.
		if (StringUtils.isEmpty(oldPwd)) {
			message = "请输入原密码";
		} else if (StringUtils.isEmpty(newPwd)) {
			message = "请输入新密码";
		} else if (!newPwd.equals(newPwdText2.getText().toString())) {
			message = "两次输入的新密码不一致";
		}
		if (message != null) {
			ToastUtils.show(this, message);
			return;
		}
		ApiRequest request = new ApiRequest();
		request.setPost(true);
		request.setUrl("http://203.0.113.10:3000/users/password");
		request.getParams().put("oldPassword", oldPwd);
		request.getParams().put("newPassword", newPwd);
		// Refusals from the server are toasted by BaseHttpCallback.
		new HttpTask(request, new EditPwdActivitySubmitCallback(this), this, true);
	}
}

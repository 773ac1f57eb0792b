/*
 * Feedback screen: its submit listener calls submit, which trims the text and refuses empty input
 * with a toast. Otherwise submit posts the text as "content", and FeedbackActivitySubmitCallback
 * thanks the user and closes the screen.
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
 * 意见反馈: the text is posted to the server.
 */
public class FeedbackActivity extends BaseActivity {

	EditText contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_feedback);
		setTitleText("意见反馈");
		contentText = (EditText) findViewById(R.id.contentTxt);
		findViewById(R.id.submitBtn).setOnClickListener(new FeedbackActivitySubmitClickListener(this));
	}

	void submit() {
		// Trimming makes whitespace-only text count as empty, and the trimmed text is what gets
		// sent.
		String content = contentText.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入反馈内容");
			return;
		}
		ApiRequest request = new ApiRequest();
		request.setPost(true);
		request.setUrl("http://203.0.113.10:3000/feedback");
		request.getParams().put("content", content);
		new HttpTask(request, new FeedbackActivitySubmitCallback(this), this, true);
	}
}

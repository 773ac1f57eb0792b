/*
 * Rates the driver of an order. The order from the intent extra "data" supplies the driver's name,
 * phone and plate shown on screen. A search by that phone fetches the driver's details for
 * SiJiPingJiaActivityDetailCallback. submit posts the rating to that order's reviews. The rating
 * group, the description watcher and the submit button each get a listener holding this activity.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.net.TextLengthWatcher;

/**
 * 评价司机: rates the driver of the order passed under "data".
 */
public class SiJiPingJiaActivity extends BaseActivity {

	/**
	 * -1 means no rating chosen yet; submit sends nothing while it holds this value.
	 */
	int level = -1;
	TextView nameView;
	TextView phoneView;
	TextView plateView;
	TextView commentView;
	TextView countView;
	Consignee driver;
	private EditText descEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_pingjia);
		setTitleText("评价司机");
		showBackButton(true);

		// The extra must be present: a missing order fails at order.id.
		Order order = (Order) getIntent().getSerializableExtra("data");
		driver = new Consignee();
		// The driver object carries the order id alongside the contact fields copied from the
		// order.
		driver.orderId = order.id;
		driver.mobile = order.mobile;
		driver.name = order.consigneeName;
		driver.license = order.license;

		nameView = (TextView) findViewById(R.id.nameTxt);
		phoneView = (TextView) findViewById(R.id.phoneTxt);
		plateView = (TextView) findViewById(R.id.paizhaoTxt);
		commentView = (TextView) findViewById(R.id.commentTxt);
		countView = (TextView) findViewById(R.id.countTxt);
		nameView.setText(driver.name);
		phoneView.setText(driver.mobile);
		plateView.setText(driver.license);

		descEdit = (EditText) findViewById(R.id.pingjiaDescEdt);
		descEdit.addTextChangedListener(new TextLengthWatcher(new SiJiPingJiaActivityTextLengthListener(this)));
		((RadioGroup) findViewById(R.id.pingRG)).setOnCheckedChangeListener(new SiJiPingJiaActivityRatingChangeListener(this));
		findViewById(R.id.acitonBtn).setOnClickListener(new SiJiPingJiaActivitySubmitClickListener(this));

		ApiRequest request = new ApiRequest();
		request.setUrl("http://203.0.113.10:3000/consignees/search");
		request.getParams().put("mobile", driver.mobile);
		new HttpTask(request, new SiJiPingJiaActivityDetailCallback(this), this);
	}

	void submit(String orderId) {
		String desc = descEdit.getText().toString();
		// Checks run in order, so a missing rating is reported before a missing description and
		// only one toast shows per tap; the request is sent only when both are set.
		if (level == -1) {
			ToastUtils.show(this, "请选择评价等级");
		} else if (StringUtils.isEmpty(desc)) {
			ToastUtils.show(this, "请输入评价描述");
		} else {
			ApiRequest request = new ApiRequest();
			request.setPost(true);
			request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/reviews");
			request.getParams().put("desc", desc);
			// The chosen level is sent as given, beside the description text as typed.
			request.getParams().put("level", level);
			new HttpTask(request, new SiJiPingJiaActivitySubmitCallback(this), this, true);
		}
	}
}

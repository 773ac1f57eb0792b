/*
 * Shows the customer service screen and binds each entry (feedback, hotline, agreement and four
 * question categories) to its own listener object given this activity; nothing else happens here,
 * so each entry's behavior lives entirely in its listener.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

/**
 * 客服中心
 */
public class KeFuActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_kefu);
		setTitleText("客服中心");
		findViewById(R.id.feedbackBtn).setOnClickListener(
				new FeedbackClickListener(this));
		findViewById(R.id.rexianLayout).setOnClickListener(
				new RexianClickListener(this));
		
		//协议
		findViewById(R.id.xieyiLayout).setOnClickListener(
				new XieyiClickListener(this));
		findViewById(R.id.changyongwenti).setOnClickListener(
				new CommonQuestionClickListener(this));
		findViewById(R.id.fahuo).setOnClickListener(
				new ShipmentQuestionListener(this));
		findViewById(R.id.geren).setOnClickListener(
				new PersonalQuestionListener(this));
		findViewById(R.id.huowu).setOnClickListener(
				new TrackingQuestionListener(this));
		findViewById(R.id.yundan).setOnClickListener(
				new OrderQuestionListener(this));
		
	}
}

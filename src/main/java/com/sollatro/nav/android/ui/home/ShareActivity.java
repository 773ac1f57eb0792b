/*
 * Shows three share buttons, each with its own listener, and posts a fixed recommendation text to
 * the chosen platform through the social share service.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享: recommends the app on QQ, Sina Weibo or WeChat Moments.
 */
public class ShareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_share);
		setTitleText("分享");
		findViewById(R.id.qqBtn).setOnClickListener(new ShareActivityQqClickListener(this));
		findViewById(R.id.sinaBtn).setOnClickListener(new ShareActivitySinaClickListener(this));
		findViewById(R.id.weixinCircleBtn).setOnClickListener(new ShareActivityWeixinCircleClickListener(this));
	}

	void share(SHARE_MEDIA media) {
		// The service is fetched by a fixed descriptor on every call, and its content is set
		// before posting so each post carries the same text; ShareActivityPostListener receives
		// the outcome.
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		service.setShareContent("我在用货主版发货、找司机、查运单，推荐给你！");
		service.postShare(this, media, new ShareActivityPostListener(this));
	}
}

/*
 * Shows the user's profile page and opens related screens through listener objects given this
 * activity. User details are reloaded on each resume while logged in, and again when a screen
 * started with request 10001 returns RESULT_OK. As an RLPicActivity it receives a picked image in
 * onImageSelected, shows it at once from the local file and starts PortraitUploadTask for it;
 * allowCrop and allowCamera both return true, enabling cropping and the camera.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.utils.UserManager;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.activity.RLPicActivity;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.net.UserSession;

/**
 * 我的
 */
public class MineActivity extends RLPicActivity {
	private String avatarPath;
	ImageView avatarImage;
	TextView nicknameText;
	private TextView mobileText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_mine);
		setTitleText("我的");
		showBackButton(false);
		avatarImage = (ImageView) findViewById(R.id.avatarImg);
		findViewById(R.id.avatarImgLayout).setOnClickListener(
				new MineActionListener(this));
		findViewById(R.id.userInfoBtn).setOnClickListener(
				new OpenUserInfoListener(this));
		findViewById(R.id.xieyiBtn).setOnClickListener(
				new OpenRegisterListener(this));
		findViewById(R.id.feedbackBtn).setOnClickListener(
				new OpenFeedbackListener(this));
		findViewById(R.id.aboutBtn).setOnClickListener(
				new OpenAboutListener(this));
		findViewById(R.id.setBtn).setOnClickListener(
				new OpenSettingsListener(this));

		findViewById(R.id.shareBtn).setOnClickListener(
				new OpenShareListener(this));

		mobileText = (TextView) findViewById(R.id.mobileTxt);
		nicknameText = (TextView) findViewById(R.id.nicknameTxt);
		// Cleared at creation, so it stays blank while no user is logged in.
		nicknameText.setText("");

	}

	private void loadUserInfo() {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(false);
		apiRequest.setUrl("http://203.0.113.10:3000/users/detail");
		UserInfoCallback callback = new UserInfoCallback(this);
		new HttpTask(apiRequest, callback, this, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UserManager.getInstance().isLoggedIn()) {
			// The mobile number comes from the local session at once, while the full details load
			// over the network.
			mobileText.setText(UserSession.getInstance().getMobile());
			loadUserInfo();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 10001 && resultCode == RESULT_OK) {
			// 刷新用户信息
			loadUserInfo();
		}
	}

	@Override
	protected boolean isBackVisible() {
		return false;
	}

	@Override
	public void onImageSelected(String imgPath) {
		this.avatarPath = imgPath;
		ImageLoader.displayImage("file://" + this.avatarPath,
				avatarImage);
		new PortraitUploadTask(MineActivity.this)
				.execute(new String[] { avatarPath });
	}

	@Override
	public void onCropCancelled() {

	}

	@Override
	public boolean allowCrop() {
		return true;
	}

	@Override
	public boolean allowCamera() {
		return true;
	}

}

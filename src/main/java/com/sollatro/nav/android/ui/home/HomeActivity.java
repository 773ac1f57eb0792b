/*
 * Shows the home screen: a banner pager, four entry buttons and a user status line. onCreate
 * starts the banner and version requests once, while onResume requests the order aggregate each
 * time the screen returns with a user logged in, otherwise resetting the status text. showBanners
 * takes a list of BannerItems, builds the pager adapter and dot indicator, and posts message 1001
 * to the handler. onCreateDialog builds the update dialog for id 10002, and isOlderVersion
 * compares dotted version strings.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.UserManager;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.net.ImageScaleType;
import com.sollatro.nav.android.widget.TaskImagePageChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
	TextView userStatusText;
	/**
	 * Constructed with this activity; showBanners posts message 1001 to it once the pager is set
	 * up.
	 */
	Handler handler = new MessageHandler(this);

	ViewPager bannerPager;
	TaskImagePageChangeListener bannerPageListener;
	String appVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_home);
		setTitleText("货主版");
		showBackButton(false);// 默认不显示左侧按钮
		userStatusText = (TextView) findViewById(R.id.versionTxt1);
		userStatusText.setText("您还未登录");

		findViewById(R.id.cwslBtn).setOnClickListener(
				new HomeCwslClickListener(this));
		findViewById(R.id.hwzzBtn).setOnClickListener(
				new HomeHwzzClickListener(this));
		findViewById(R.id.sijiBtn).setOnClickListener(
				new HomeSijiClickListener(this));
		findViewById(R.id.kefuBtn).setOnClickListener(
				new HomeKefuClickListener(this));

		loadBanners();
		checkVersion();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the aggregate reloads after returning from another screen or
		// after logging in.
		if (UserManager.getInstance().isLoggedIn()) {
			loadAggregate();
		} else {
			userStatusText.setText("您还未登录");
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		// Only id 10002 yields a dialog; any other id returns null.
		if (id == 10002) {
			dialog = createUpdateDialog();
		}
		return dialog;
	}

	private Dialog createUpdateDialog() {
		ConfirmDialog dialog = new ConfirmDialog(HomeActivity.this, "检测到新版本！", "",
				"立即更新", "忽略此版本");
		dialog.setOnButtonClickListener(new SetActivityUpdateDialogListener(this));
		return dialog;
	}

	private void checkVersion() {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(false);
		apiRequest.setUrl("http://203.0.113.10:3000/android/version/consignor");
		VersionCallback callback = new VersionCallback(
				HomeActivity.this, false);
		new HttpTask(apiRequest, callback, HomeActivity.this,
				false);
	}

	/**
	 * Removes the dots and compares the remaining digits as integers, e.g. "1.2.3" and "1.2.4"
	 * become 123 and 124, giving true. Null input or a non-numeric part throws inside the try, is
	 * logged, and the result stays false.
	 */
	static boolean isOlderVersion(String currentVersion, String latestVersion) {
		boolean older = false;
		try {
			currentVersion = currentVersion.replace(".", "");
			latestVersion = latestVersion.replace(".", "");
			if (Integer.parseInt(currentVersion) < Integer
					.parseInt(latestVersion)) {
				older = true;
			}
		} catch (Exception ex) {
			Logger.log(ex);
		}
		return older;
	}

	private void loadAggregate() {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(false);
		apiRequest.setUrl("http://203.0.113.10:3000/orders/user/aggregate");
		AggregateCallback callback = new AggregateCallback(this);
		new HttpTask(apiRequest, callback, this, false);
	}

	private void loadBanners() {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(false);
		apiRequest.setUrl("http://203.0.113.10:3000/scrollImages");
		BannerCallback callback = new BannerCallback(
				HomeActivity.this);
		new HttpTask(apiRequest, callback, HomeActivity.this,
				false);
	}

	/**
	 * 显示banner
	 */
	protected void showBanners(List<BannerItem> banners) {
		// Any failure here, such as a missing view, is logged rather than thrown.
		try {
			bannerPager = (ViewPager) findViewById(R.id.task_pager);
			BannerAdapter bannerAdapter = new BannerAdapter(HomeActivity.this,
					banners);
			bannerPager.setAdapter(bannerAdapter);
			bannerPageListener = new TaskImagePageChangeListener(
					HomeActivity.this, (LinearLayout) findViewById(R.id.task_dots),
					bannerAdapter.getCount());
			bannerPager.setOnPageChangeListener(bannerPageListener);
			handler.sendEmptyMessage(1001);
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

	class BannerAdapter extends PagerAdapter {
		Activity context;
		List<BannerItem> banners;
		/**
		 * Caches one ImageView per position so a revisited page reuses its view instead of
		 * inflating another.
		 */
		Map<Integer, ImageView> imageViews = null;

		public BannerAdapter(Activity context, List<BannerItem> banners) {
			this.context = context;
			this.banners = banners;
			this.imageViews = new HashMap<Integer, ImageView>();
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the pager shows no pages.
			return this.banners == null ? 0 : this.banners.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Pages are never removed from the container, which keeps every cached view attached and
		 * consistent with instantiateItem's cache.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			BannerItem item = banners.get(position);
			ImageView imageView = this.imageViews.get(position);
			// Only a newly inflated view is added to the container; adding a cached one again
			// would fail because it already has a parent.
			if (imageView == null) {
				imageView = (ImageView) LayoutInflater.from(context).inflate(
						R.layout.task_img_pager_item, null);
				this.imageViews.put(position, imageView);
				container.addView(imageView);
			}
			imageView.setScaleType(ImageScaleType.DEFAULT);
			ImageLoader.displayImage(item.imageUrl, imageView,
					R.drawable.b_home_banner);
			imageView.setTag(position);
			// Returning the view itself is what lets isViewFromObject compare by identity.
			return imageView;
		}

	}

	class BannerItem {
		public String title;
		public String imageUrl;
		public String link;
		public String type;
	}

	@Override
	protected boolean isBackVisible() {
		return false;
	}

}

package com.sollatro.nav.android.ui.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1001 turns the home banner to its next page, every 4 s while the screen lives. The first
 * 1001, sent when the banners are shown, only starts the clock; the ones sent here carry arg1 1.
 */
class MessageHandler extends Handler {
	final HomeActivity activity;

	MessageHandler(HomeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1001 || activity.isFinishing() || activity.bannerPager == null
				|| activity.bannerPager.getAdapter() == null) {
			return;
		}
		int count = activity.bannerPager.getAdapter().getCount();
		if (count > 0) {
			if (msg.arg1 == 1) {
				activity.bannerPager.setCurrentItem((activity.bannerPager.getCurrentItem() + 1) % count);
			}
			sendMessageDelayed(obtainMessage(1001, 1, 0), 4000);
		}
	}
}

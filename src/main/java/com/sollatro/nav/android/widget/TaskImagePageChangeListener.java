/*
 * Builds one dot view per page in the given layout and, on each page selection, marks only the dot
 * at that index; the scroll callbacks do nothing.
 */
package com.sollatro.nav.android.widget;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollatro.nav.android.R;

/**
 * A row of dots under a pager, one per page, the current page's dot marked.
 */
public class TaskImagePageChangeListener implements ViewPager.OnPageChangeListener {
	private final LinearLayout dots;

	public TaskImagePageChangeListener(Activity activity, LinearLayout dots, int count) {
		this.dots = dots;
		// Old dots are removed first so reusing the layout never leaves extra dots.
		dots.removeAllViews();
		// Converts 4 dp to pixels: at density 2.0 each dot gets 8 px on its left and right.
		int margin = (int) (4 * activity.getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			dots.addView(dot, params);
		}
		// Marks the first page before any selection event; with count 0 there are no dots and
		// nothing changes.
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		// A position outside the dot range leaves every dot normal.
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(
					i == position ? R.drawable.dot_selected : R.drawable.dot_normal);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Plugs a SwipeListView into the pull-to-refresh base so a swipe list can be pulled vertically to
 * refresh; both constructors defer to the base.
 */
package com.sollatro.nav.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh over a SwipeListView.
 */
public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeListView> {

	public PullToRefreshSwipeListView(Context context) {
		super(context);
	}

	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
		SwipeListView view = new SwipeListView(context, attrs);
		// The inner list gets the platform's standard list id, so lookups by android.R.id.list
		// find it.
		view.setId(android.R.id.list);
		return view;
	}
}

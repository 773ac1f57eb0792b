/*
 * Reloads the driver list through SiJiActivity.loadDrivers each time a pull-to-refresh gesture
 * fires on the activity's swipe list view.
 */
package com.sollatro.nav.android.ui.home;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SiJiActivityRefreshListener implements PullToRefreshBase.OnRefreshListener<SwipeListView> {

    final SiJiActivity activity;

    SiJiActivityRefreshListener(SiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeListView> refreshView) {
        activity.loadDrivers();
    }

}

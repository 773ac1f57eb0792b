/*
 * Connects the pull-to-refresh list to YunDanFragment: pulling down reloads the orders and pulling
 * up loads more.
 */
package com.sollatro.nav.android.ui.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class YunDanListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final YunDanFragment fragment;

    YunDanListRefreshListener(YunDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.reloadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both gestures only call into the fragment; this listener keeps no paging state of its
        // own.
        fragment.loadMoreOrders();
    }

}

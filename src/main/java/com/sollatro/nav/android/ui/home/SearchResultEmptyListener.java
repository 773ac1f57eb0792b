/*
 * Item listener whose click and long-click callbacks both do nothing, so items bound to it ignore
 * touches.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.adapter.ItemListener;

class SearchResultEmptyListener implements ItemListener {
    final SearchSiJiResultActivity activity;

    SearchResultEmptyListener(SearchSiJiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, int position, int groupPosition, int row) {
    }

    /**
     * The position, group and row arguments are unused, so every row gets the same empty handling.
     */
    @Override
    public void onItemClick(View v, int position, int groupPosition, int row) {
    }
}

/*
 * Click handler that triggers SearchSiJiActivity.searchByPhone, the same call the keyboard search
 * action makes.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchSiJiActivity activity;

    SearchClickListener(SearchSiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchByPhone();
    }
}

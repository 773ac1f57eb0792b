/*
 * Click handler that forwards every tap on its view to the activity's addConsignee method and
 * keeps no state of its own.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    final SearchSiJiResultActivity activity;

    SearchResultClickListener(SearchSiJiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addConsignee();
    }
}

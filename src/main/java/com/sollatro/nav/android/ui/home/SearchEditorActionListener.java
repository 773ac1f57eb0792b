/*
 * Keyboard action handler for the SearchSiJiActivity input: the search action runs searchByPhone,
 * just as the search button does.
 */
package com.sollatro.nav.android.ui.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchSiJiActivity activity;

    SearchEditorActionListener(SearchSiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean res = false;
        // Only the search action returns true and is consumed; every other action returns false
        // and is left to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchByPhone();
            res = true;
        }
        return res;
    }
}

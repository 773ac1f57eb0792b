/*
 * Dialog button handler that, for button id 1, sends a hint request for the order id stored in the
 * bundle under "id".
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.dialog.CommonDialog;
import com.sollatro.lib.utils.Logger;

class HintConfirmDialogListener implements CommonDialog.OnButtonClickListener {

    final YunDanFragment fragment;
    final Bundle args;

    HintConfirmDialogListener(YunDanFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public boolean onButtonClick(CommonDialog dialog, int itemId) {
        if (itemId == 1) {
            try {
                // Any exception from the request is logged and swallowed, so the dialog callback
                // does not throw.
                YunDanFragment.requestHint(fragment.getHostActivity(), args.getString("id"));
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }

        // Returns false for every button; ids other than 1 do nothing.
        return false;
    }

}

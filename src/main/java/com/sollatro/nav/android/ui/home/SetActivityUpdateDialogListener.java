/*
 * Handles button presses in the update dialog. When the button index is 1, it opens a fixed web
 * page in a viewer app through ACTION_VIEW; other buttons do nothing here.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sollatro.lib.dialog.CommonDialog;
import com.sollatro.lib.utils.Logger;

class SetActivityUpdateDialogListener implements CommonDialog.OnButtonClickListener {

    final Activity activity;

    SetActivityUpdateDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onButtonClick(CommonDialog dialog, int which) {
        if (1 == which) {
            // If no app can handle the intent, startActivity throws ActivityNotFoundException; it
            // is logged here instead of crashing the app.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.wandoujia.com/apps/com.sollatro.nav.android"));
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return false;
    }

}

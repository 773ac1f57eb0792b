/*
 * Shows the comment length against a 140 limit in the count view; for example, a length of 37 is
 * shown as 37/140.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.nav.android.net.TextLengthWatcher.TextLengthListener;

class SiJiPingJiaActivityTextLengthListener implements TextLengthListener {

    final SiJiPingJiaActivity activity;

    SiJiPingJiaActivityTextLengthListener(SiJiPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLengthChanged(long length) {
        activity.countView.setText(length + "/140");
    }

}

/*
 * Starts a share from ShareActivity on click, passing SHARE_MEDIA.QQ as the target platform to
 * ShareActivity.share.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareActivityQqClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareActivityQqClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share(SHARE_MEDIA.QQ);
    }

}

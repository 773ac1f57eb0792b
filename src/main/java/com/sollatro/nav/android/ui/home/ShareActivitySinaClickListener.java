/*
 * Starts a share from ShareActivity on click, passing SHARE_MEDIA.SINA as the target platform to
 * ShareActivity.share.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareActivitySinaClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareActivitySinaClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share(SHARE_MEDIA.SINA);
    }

}

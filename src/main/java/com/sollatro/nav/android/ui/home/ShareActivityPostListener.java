/*
 * Reports the end of a social share as a toast. Status code 200 counts as success; any other code
 * shows the failure text with the code in brackets, e.g. 403 appends [403]. The start callback
 * does nothing.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.widget.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivityPostListener implements SocializeListeners.SnsPostListener {

    final ShareActivity activity;

    ShareActivityPostListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        String message = "分享成功";
        if (stCode != 200) {
            message = "分享失败 [" + stCode + "]";
        }
        ToastUtils.show(activity.getActivityContext(), message);
    }
}

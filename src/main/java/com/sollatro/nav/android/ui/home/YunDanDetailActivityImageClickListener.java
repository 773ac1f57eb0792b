/*
 * On click, opens PreImageViewActivity.start with the one url captured when this listener was
 * built, so each image view needs its own listener.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.activity.PreImageViewActivity;

class YunDanDetailActivityImageClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final String url;

    YunDanDetailActivityImageClickListener(YunDanDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        PreImageViewActivity.start(activity, url);
    }

}

/*
 * Guards the MainTabActivity tabs: moving to any tab other than "home" while no user is logged in
 * switches back to "home" and opens the login screen.
 */
package com.sollatro.nav.android.ui.home;

import android.widget.TabHost;

import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.UserManager;
import com.sollatro.nav.android.ui.LoginActivity;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainTabActivity activity;

    MainTabChangeListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String s) {
        if (!"home".equals(s)) {
            // For a logged-in user the chosen tab stays, and only a debug line is logged.
            if (UserManager.getInstance().isLoggedIn()) {
                Logger.debug("---do---nothing----");
            } else {
                activity.switchTab("home", null);
                LoginActivity.start(activity);
            }
        }
    }
}

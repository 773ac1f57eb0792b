/*
 * Hosts the waybill list as six top tabs, each a YunDanFragment told which state to list through
 * its "state" argument. Another screen picks the tab to open by calling the static requestTab. The
 * choice lives in static fields shared by all instances. It is applied when the tabs are built and
 * again on the next resume, and the flag is cleared so that later resumes do not force the tab
 * again.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.ui.BaseTopTabFragActivity;
import com.sollatro.lib.ui.TabInfo;
import com.sollatro.nav.android.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;

/**
 * 运单
 */
public class YunDanActivity extends BaseTopTabFragActivity {

    /**
     * Static, so a request outlives the instance. It is never reset: a newly created activity
     * opens on the last requested tab, or on tab 0 if none was ever requested.
     */
    private static int pendingTab = 0;

    /**
     * Set by requestTab and cleared by the first onResume that applies it, so each request forces
     * the tab once.
     */
    private static boolean hasPendingTab = false;

    TabPageIndicator tabIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("运单");
        showBackButton(false);

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    }

    @Override
    public void addTabs(List<TabInfo> tabs) {
        TabInfo tabAll = new TabInfo();
        tabAll.title = "全部";
        tabAll.index = 0;
        tabAll.stateFilter = "all";
        tabAll.args = new Bundle();
        tabAll.args.putString("state", "all");
        tabAll.iconRes = R.drawable.b_main_tab_home;
        tabAll.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabAll);

        TabInfo tabDispatch = new TabInfo();
        tabDispatch.title = "待分配";
        tabDispatch.index = 1;
        // This tab's filter covers two states, dispatch and refuse, while its fragment argument
        // names only dispatch. The detail screen gives both states the same actions.
        tabDispatch.stateFilter = "dispatch,refuse";
        tabDispatch.args = new Bundle();
        tabDispatch.args.putString("state", "dispatch");
        tabDispatch.iconRes = R.drawable.b_main_tab_fahuo;
        tabDispatch.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabDispatch);

        TabInfo tabConfirm = new TabInfo();
        tabConfirm.title = "待确认";
        tabConfirm.index = 2;
        tabConfirm.stateFilter = "confirm";
        tabConfirm.args = new Bundle();
        tabConfirm.args.putString("state", "confirm");
        tabConfirm.iconRes = R.drawable.b_main_tab_fahuo;
        tabConfirm.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabConfirm);

        TabInfo tabTransport = new TabInfo();
        tabTransport.title = "运送中";
        tabTransport.index = 3;
        tabTransport.stateFilter = "transport";
        tabTransport.args = new Bundle();
        tabTransport.args.putString("state", "transport");
        tabTransport.iconRes = R.drawable.b_main_tab_fahuo;
        tabTransport.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabTransport);

        TabInfo tabArrive = new TabInfo();
        tabArrive.title = "已送达";
        tabArrive.index = 4;
        tabArrive.stateFilter = "arrive";
        tabArrive.args = new Bundle();
        tabArrive.args.putString("state", "arrive");
        tabArrive.iconRes = R.drawable.b_main_tab_fahuo;
        tabArrive.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabArrive);

        TabInfo tabAppraise = new TabInfo();
        tabAppraise.title = "已评价";
        tabAppraise.index = 5;
        tabAppraise.stateFilter = "appraise";
        tabAppraise.args = new Bundle();
        tabAppraise.args.putString("state", "appraise");
        tabAppraise.iconRes = R.drawable.b_main_tab_fahuo;
        tabAppraise.fragmentClass = YunDanFragment.class.getName();

        tabs.add(tabAppraise);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_yundan;
    }

    @Override
    protected void onTabsCreated(Bundle savedInstanceState) {
        super.onTabsCreated(savedInstanceState);

        // Applies the remembered tab once the tabs exist, whether or not a request is pending.
        showTab(pendingTab);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers an activity that already exists and is brought back to the front after requestTab
        // was called.
        if (hasPendingTab) {
            hasPendingTab = false;
            showTab(pendingTab);
        }
    }

    // Remembers a tab to be selected when the activity is next resumed.
    public static void requestTab(int tab) {
        YunDanActivity.pendingTab = tab;
        hasPendingTab = true;
    }

    // Selects the pending tab if it is one of the six tabs.
    private void showTab(int index) {
        // The null check skips selection while tabIndicator is unassigned, which lasts until the
        // lookup in onCreate runs after super.onCreate. A value such as 6 or -1 is ignored.
        if (pendingTab >= 0 && pendingTab < 6 && tabIndicator != null) {
            tabIndicator.setCurrentItem(pendingTab);
        }
    }
}

/*
 * Hosts the four main tabs: home, shipment, order list and mine, each a TabItem naming its
 * activity class. onCreate notifies the application that the main tab screen exists and installs a
 * tab-change listener. onResume switches back to the home tab whenever the application reports it
 * should return home.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.ui.BaseTabActivity;
import com.sollatro.lib.ui.TabItem;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.R;

import java.util.List;

/**
 * 主页选项卡
 */
public class MainTabActivity extends BaseTabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().onMainTabCreated();
		getMainTabHost().setOnTabChangedListener(new MainTabChangeListener(MainTabActivity.this));
	}

	@Override
	public void addTabItems(List<TabItem> tabs) {
		TabItem itemDto = new TabItem();
		itemDto.title = "首页";
		itemDto.index = 0;
		// Tags identify tabs for switching, e.g. switchTab("home") below and the "yundan" tag
		// requested by FaHuoActivity's broadcast; index gives each tab's position.
		itemDto.tag = "home";
		itemDto.iconRes = R.drawable.b_main_tab_home;
		itemDto.className = HomeActivity.class.getName();
		tabs.add(itemDto);
		
		itemDto = new TabItem();
		itemDto.title = "发货";
		itemDto.index = 1;
		itemDto.tag = "fahuo";
		itemDto.iconRes = R.drawable.b_main_tab_fahuo;
		itemDto.className = FaHuoActivity.class.getName();
		tabs.add(itemDto);
		
		itemDto = new TabItem();
		itemDto.title = "运单";
		itemDto.index = 2;
		itemDto.tag = "yundan";
		itemDto.iconRes = R.drawable.b_main_tab_yundan;
		itemDto.className = YunDanActivity.class.getName();
		tabs.add(itemDto);
		
		itemDto = new TabItem();
		itemDto.title = "我的";
		itemDto.index = 3;
		itemDto.tag = "mine";
		itemDto.iconRes = R.drawable.b_main_tab_mine;
		itemDto.className =  MineActivity.class.getName();
		tabs.add(itemDto);
		
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		try{
			BaseApplication app = (BaseApplication)getApplication();
			// Checked on every resume; exceptions, including a failed cast, are logged instead of
			// thrown.
			if(app!=null&&app.shouldReturnHome()){
				switchTab("home",null);
			}
		}catch(Exception ex){
			Logger.log(ex);
		}
	}

}

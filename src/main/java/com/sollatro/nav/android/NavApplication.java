package com.sollatro.nav.android;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.cache.CacheProvider;
import com.sollatro.nav.android.baidu.MapConstants;
import com.sollatro.nav.android.baidu.MyLocationTable;
import com.sollatro.nav.android.input.InputCacheTable;

/**
 * The app: sets up the map SDK and the cache tables.
 */
public class NavApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		MapConstants.initSdk(this);
		CacheProvider.register(new InputCacheTable());
		CacheProvider.register(new MyLocationTable());
	}
}

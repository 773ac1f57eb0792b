/*
 * Closes the open marker popup whenever the map itself is tapped, and leaves POI taps unhandled by
 * returning false.
 */
package com.sollatro.nav.android.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
	
	final LineActivity activity;

	MapClickListener(LineActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}
	
	@Override
	public void onMapClick(LatLng point) {
		activity.baiduMap.hideInfoWindow();
	}

}

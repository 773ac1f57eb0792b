/*
 * Shows a popup with the order description above a tapped end marker. Markers tagged posType 2 or
 * 3 get a popup whose tap is handled by MarkerIconClickListener, while the start marker, tagged 1,
 * only closes any open popup. Every marker tap is consumed by returning true.
 */
package com.sollatro.nav.android.baidu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.sollatro.nav.android.R;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final LineActivity activity;

	MarkerClickListener(LineActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// 关闭上一个标题提醒
		activity.baiduMap.hideInfoWindow();
		final Bundle bundle = marker.getExtraInfo();
		// A marker without this key reads as 0, which shows no popup.
		int posType = bundle.getInt("posType");
		if(posType == 2 || posType == 3){
			View pop = activity.inflater.inflate(R.layout.b_map_view, null);
			TextView textView = (TextView) pop.findViewById(R.id.descTxt);
			textView.setText(""+activity.order.description);
			pop.setOnClickListener(new MarkerIconClickListener(this, posType, marker));
			LatLng ll = marker.getPosition();
			InfoWindow infoWindow = new InfoWindow(pop, ll, activity.getResources().getDimensionPixelOffset(R.dimen.map_pop_offset));
			activity.baiduMap.showInfoWindow(infoWindow);
		}
		return true;
	}
}

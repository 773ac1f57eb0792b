/*
 * Handles a tap on a marker popup. For type 2 it sets the marker's icon back to the waypoint icon,
 * and for any other type to the end icon, then closes the popup. It reaches the icons and the map
 * through the MarkerClickListener's activity.
 */
package com.sollatro.nav.android.baidu;

import android.view.View;

import com.baidu.mapapi.map.Marker;

class MarkerIconClickListener implements View.OnClickListener{
	
	final MarkerClickListener markerClickListener;
	final int markerType;
	final Marker marker;
    
    MarkerIconClickListener(MarkerClickListener markerClickListener, int markerType, Marker marker){
    	this.markerClickListener = markerClickListener;
    	this.markerType = markerType;
    	this.marker = marker;
    }
    
	@Override
	public void onClick(View v) {
		if(markerType == 2){
			marker.setIcon(markerClickListener.activity.waypointIcon);
		}else {
			marker.setIcon(markerClickListener.activity.endIcon);
		}
		markerClickListener.activity.baiduMap.hideInfoWindow();
	}

}

/*
 * Shows an order's tracked route on a Baidu map. onCreate picks the end-marker icon and popup type
 * from the order state, wires the refresh, map and marker listeners, then calls drawRoute and
 * loadGeo. loadGeo fetches the points through OrderGeoCallback, which fills geoPoints and calls
 * drawRoute again. The loading flag blocks a second request until that callback finishes.
 * drawRoute clears every overlay and redraws from geoPoints, so it can run repeatedly, and it does
 * nothing while the list is empty.
 */
package com.sollatro.nav.android.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class LineActivity extends BaseActivity {
	private MapView mapView;
	BaiduMap baiduMap;
	private Marker startMarker;
	private Marker endMarker;
	private Polyline routeLine;
	
	/**
	 * Used by MarkerClickListener to inflate the popup. It is set in onCreate, so it is null
	 * before that.
	 */
	LayoutInflater inflater = null;
	/**
	 * True from the moment loadGeo sends a request until OrderGeoCallback reports success or
	 * failure. While it is true, loadGeo and the refresh button do nothing.
	 */
	boolean loading = false;
	Order order;
  BitmapDescriptor cargoIcon = BitmapDescriptorFactory.fromResource(R.drawable.mark_huowu);
  BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_end);
  BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_start);
  BitmapDescriptor waypointIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_waypoint);
  /**
   * Set in onCreate to either endIcon or waypointIcon, so onDestroy recycles it through those two
   * fields.
   */
  BitmapDescriptor currentIcon;
  /**
   * Stored in the end marker's extra info as posType, where MarkerClickListener and
   * MarkerIconClickListener branch on it. It is 2 for orders in the transport state and 3
   * otherwise.
   */
  int markerType = 2;
  /**
   * Only OrderGeoCallback.onParseResponse fills this. The first element is where the camera centers.
   */
  List<LatLng> geoPoints = new ArrayList<LatLng>();
  
  /**
   * Puts the order in as a Serializable extra under the key that onCreate reads back.
   */
  public static void start(Activity activity, Order order){
  	Intent intent = new Intent(activity, LineActivity.class);
  	intent.putExtra("data", order);
    activity.startActivity(intent);
  }
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_line);
		inflater = LayoutInflater.from(this);
		order  = (Order) getIntent().getSerializableExtra("data");
		if("transport".equals(order.stateCode)){
			markerType = 2;
			currentIcon = waypointIcon;
		}else{
			markerType = 3;
			currentIcon = endIcon;
		}
		setTitleText("货物追踪");
		setRightButton(true, 2);
		getRightImage().setImageResource(R.drawable.btn_refresh);
		getRightButton().setOnClickListener(new RefreshClickListener(this));
		// 地图初始化
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(14f);
        baiduMap.setMapStatus(update);
		// 添加地图点击事件
        baiduMap.setOnMapClickListener(new MapClickListener(this));
		// 添加图像点击事件
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        // geoPoints is still empty here, so this call draws nothing and the route appears only
        // once loadGeo's request succeeds.
        drawRoute();
        loadGeo();
	}

	/**
	 * Removes the three tracked overlays, then clears the whole map, which also drops any other
	 * overlay added to it.
	 */
	public void clearOverlays() {
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
		if (routeLine != null) {
			routeLine.remove();
		}
		baiduMap.clear();
	}

	/**
	 * The camera centers on the first point. With three points, the polyline joins all three, the
	 * start icon sits on the last point and the current icon on the first. With one point, only
	 * the start marker is drawn, on that single point. Above 10000 points the polyline is skipped,
	 * but the markers are still drawn.
	 */
	final void drawRoute(){
		if(geoPoints.size() > 0){
			clearOverlays();
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(geoPoints.get(0));
			baiduMap.animateMapStatus(update);
			if (geoPoints != null && geoPoints.size() >= 2
					&& geoPoints.size() <= 10000) {
				Logger.debug("------------mGeoList--------mGeoList----------");
				PolylineOptions option = new PolylineOptions().width(6).color(0xb2ff0000).points(geoPoints).dottedLine(false).zIndex(9);
				routeLine = (Polyline) baiduMap.addOverlay(option);
			}

			Bundle bundle = new Bundle();
			// posType 1 tags the start marker, for which MarkerClickListener shows no popup.
			bundle.putInt("posType", 1);

			// 绘制起点图层
			MarkerOptions startOptions = new MarkerOptions().position(geoPoints.get(geoPoints.size() - 1)).icon(startIcon)
                                .extraInfo(bundle).zIndex(9).draggable(true);
            startMarker = (Marker) baiduMap.addOverlay(startOptions);
			if(geoPoints.size() > 1){
				bundle = new Bundle();
				bundle.putInt("posType", markerType);
				// 绘制终点图层
				MarkerOptions endOptions = new MarkerOptions().position(geoPoints.get(0)).icon(currentIcon).extraInfo(bundle)
						.zIndex(9).draggable(true);
				endMarker = (Marker) baiduMap.addOverlay(endOptions);
			}
		}
	}
	
	public void clearOverlay(View view) {
		baiduMap.clear();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
		cargoIcon.recycle();
		startIcon.recycle();
		endIcon.recycle();
		waypointIcon.recycle();
	}

	/**
	 * Requests the order's geo points with a GET. It is skipped while a request is already in
	 * flight or when the order has no id. The callback resets loading when the request ends.
	 */
	final void loadGeo(){
		if (!loading && !StringUtils.isEmpty(order.id)) {
			loading = true;
			ApiRequest request = new ApiRequest();
			request.setUrl("http://203.0.113.10:3000/orders/" + order.id + "/geo");
			request.setPost(false);
			OrderGeoCallback callback = new OrderGeoCallback(this);
			new HttpTask(request, callback, this, true);
		}
	}
}

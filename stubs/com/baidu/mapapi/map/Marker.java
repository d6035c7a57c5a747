// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a marker placed on a BaiduMap,
// as BaiduMap.addOverlay returns it and BaiduMap.OnMarkerClickListener receives it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }
}

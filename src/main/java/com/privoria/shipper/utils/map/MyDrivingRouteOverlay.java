/*
 * Adds nothing of its own: the constructor only hands the map to DrivingRouteOverlay, whose
 * behaviour this class keeps unchanged.
 */
package com.privoria.shipper.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

/**
 * Description :地图服务页面的驾车路线图层。setData给出路线，addToMap画到地图上，zoomToSpan把地图缩放到整条路线；
 * 作为地图的点击监听处理路线上标记的点击。这些都由百度地图的DrivingRouteOverlay完成。
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRouteLine: the type of a
// driving route. The route search has no server here, so no route line is ever produced.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.TransitRouteResult: only the type
// OnGetRoutePlanResultListener receives; no such route search is made here.
package com.baidu.mapapi.search.route;

public class TransitRouteResult {
}

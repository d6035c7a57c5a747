// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.IndoorRouteResult: only the type
// OnGetRoutePlanResultListener receives; no such route search is made here.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.PlanNode: a route end given by
// city and place name.
package com.baidu.mapapi.search.route;

public class PlanNode {

    private final String city;
    private final String placeName;

    private PlanNode(String city, String placeName) {
        this.city = city;
        this.placeName = placeName;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(city, placeName);
    }
}

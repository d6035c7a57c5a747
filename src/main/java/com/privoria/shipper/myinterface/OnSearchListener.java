package com.privoria.shipper.myinterface;

/**
 * Receives the search filters of the deal screen's side drawers. Each call carries the start and
 * end area codes (province, city, county) first, then the drawer's own fields; isSearch tells a
 * search from a plain reload.
 */
public interface OnSearchListener {
    /**
     * Every filter arrives as a String, including lengths, counts and times. Only the parameter
     * position separates the six area codes, so callers and implementations must keep the same
     * order.
     */
    void searchAllCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carType, String carLength, String carNumber, String goodsSourceType, String beginTime, String endTime, boolean isSearch);

    void searchAllLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String goodsType, String count, String methodTrans, String companyName, boolean isSearch);

    void searchCollectCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carNumber, String favoritesCarType, boolean isSearch);

    void searchCollectLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String companyName, boolean isSearch);
}

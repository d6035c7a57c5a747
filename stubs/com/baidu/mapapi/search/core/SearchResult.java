// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.SearchResult: the outcome of a map
// search.
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * Only two of the SDK's error codes exist here.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}

// Stand-in for com.chanven.lib.cptr.loadmore.OnLoadMoreListener (Chanven CommonPullToRefresh),
// written from the calls made in this app.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    /** The list was scrolled to its end while load-more is enabled. */
    void loadMore();
}

// Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener (ConvenientBanner), written
// from the calls made in this app: told which page of the banner was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}

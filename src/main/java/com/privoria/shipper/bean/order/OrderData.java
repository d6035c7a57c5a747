/*
 * Pairs a PageInfoBean with a myUserId string in a mutable bean; both default to null, and
 * toString prints them with myUserId quoted.
 */
package com.privoria.shipper.bean.order;

public class OrderData {
	private PageInfoBean pageInfo;

	private String myUserId;

	public PageInfoBean getPageInfo() {
		return pageInfo;
	}

	/**
	 * Keeps the given reference without copying, so later changes to that PageInfoBean are visible
	 * here.
	 */
	public void setPageInfo(PageInfoBean pageInfo) {
		this.pageInfo = pageInfo;
	}

	public String getMyUserId() {
		return myUserId;
	}

	public void setMyUserId(String myUserId) {
		this.myUserId = myUserId;
	}

	@Override
	public String toString() {
		return "OrderData{" +
				"pageInfo=" + pageInfo +
				", myUserId='" + myUserId + '\'' +
				'}';
	}
}

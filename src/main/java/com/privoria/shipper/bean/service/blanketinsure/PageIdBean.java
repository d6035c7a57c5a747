package com.privoria.shipper.bean.service.blanketinsure;

/**
 * Which blanket insurance page to open: pageId 0 is the insure page, 1 the upload page, 2 the list.
 */
public class PageIdBean {
    /**
     * An int, 0 when unset, which selects the insure page.
     */
    private int pageId;
    private Long productId;

    public int getPageId() {
        return pageId;
    }

    public Long getProductId() {
        return productId;
    }
}

/*
 * Carries a long productId and an isUpdate flag, both fixed at construction; isUpdate() reads the
 * flag, following the usual boolean getter form.
 */
package com.privoria.shipper.eventbus;

public class ProductIdEvent {
    private long productId;
    private boolean isUpdate;

    public ProductIdEvent(long productId,boolean isUpdate){
        this.productId=productId;
        this.isUpdate=isUpdate;
    }

    public long getProductId() {
        return productId;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}

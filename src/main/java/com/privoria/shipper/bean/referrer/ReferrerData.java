/*
 * Holds three linked objects for one referrer view: a page-info object and two Reference objects,
 * one kept as reference and one as referenceReview. There is no logic beyond get and set, and
 * toString joins all three through their own toString, printing "null" for any left unset.
 */
package com.privoria.shipper.bean.referrer;

public class ReferrerData {
    private ReferrerPage pageInfo;
    private Reference reference;
    private Reference referenceReview;

    public ReferrerPage getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(ReferrerPage pageInfo) {
        this.pageInfo = pageInfo;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public Reference getReferenceReview() {
        return referenceReview;
    }

    public void setReferenceReview(Reference referenceReview) {
        this.referenceReview = referenceReview;
    }

    @Override
    public String toString() {
        return "ReferrerData{" +
                "pageInfo=" + pageInfo +
                ", reference=" + reference +
                ", referenceReview=" + referenceReview +
                '}';
    }
}

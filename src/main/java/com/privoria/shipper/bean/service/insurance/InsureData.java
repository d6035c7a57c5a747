/*
 * Wraps a page of UserInsureT entries, an InsureAll row of amounts and two Reference objects into
 * one object. The page and the amounts row nest inside it, and toString embeds their own toString
 * output in its result.
 */
package com.privoria.shipper.bean.service.insurance;

import com.privoria.shipper.bean.referrer.Reference;

/**
 * 投保外层
 */
public class InsureData {
    private InsurePage pageInfo;
    private InsureAll mapAll;
    /**
     * The two fields share the Reference type but are kept apart. Nothing here copies one into the
     * other or checks whether they differ.
     */
    private Reference reference;
    private Reference referenceReview;

    public InsurePage getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(InsurePage pageInfo) {
        this.pageInfo = pageInfo;
    }

    public InsureAll getMapAll() {
        return mapAll;
    }

    public void setMapAll(InsureAll mapAll) {
        this.mapAll = mapAll;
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
        return "InsureData{" +
                "pageInfo=" + pageInfo +
                ", mapAll=" + mapAll +
                ", reference=" + reference +
                ", referenceReview=" + referenceReview +
                '}';
    }
}

/*
 * Combines an insure info, one page of UserInsureT rows wrapped in PageInfoBean, and a map of
 * totals into one list response, with no logic beyond get and set.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.insurance.UserInsureT;

import java.util.Map;

public class RegisterBlanketListBean {
    private UserInsureInfo insureInfo;
    private PageInfoBean<UserInsureT> pageInfo;
    /**
     * Values are untyped Object, so readers must cast them, and the keys are not fixed here; the
     * map is stored by reference and is null until set.
     */
    private Map<String,Object> total;

    public Map<String, Object> getTotal() {
        return total;
    }

    public void setTotal(Map<String, Object> total) {
        this.total = total;
    }

    public UserInsureInfo getInsureInfo() {
        return insureInfo;
    }

    public void setInsureInfo(UserInsureInfo insureInfo) {
        this.insureInfo = insureInfo;
    }

    public PageInfoBean<UserInsureT> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean<UserInsureT> pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "RegisterBlanketListBean{" +
                "total=" + total +
                ", insureInfo=" + insureInfo +
                ", pageInfo=" + pageInfo +
                '}';
    }
}

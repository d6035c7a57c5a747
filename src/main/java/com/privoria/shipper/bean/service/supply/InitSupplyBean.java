/*
 * Holds the start reply of the supply form as a status flag plus a nested DataBean with the
 * default contact person, phone and shipper name. Both classes only expose getters, and each
 * toString renders every field, the nested data included.
 */
package com.privoria.shipper.bean.service.supply;

/**
 * Start data of the publish supply form, read directly rather than through BaseBean.
 */
public class InitSupplyBean {
    /**
     * Primitive, so it reads false when the reply leaves it unset.
     */
    private boolean status;
    /**
     * Null until assigned; toString then prints data=null instead of failing, because string
     * concatenation accepts null.
     */
    private DataBean data;

    /**
     * Default contact person, phone and shipper name.
     */
    public static class DataBean {
        private String goodsPerson;
        private String goodsPhone;
        private String shipperName;

        public String getGoodsPerson() {
            return goodsPerson;
        }

        public String getGoodsPhone() {
            return goodsPhone;
        }

        public String getShipperName() {
            return shipperName;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "goodsPerson='" + goodsPerson + '\'' +
                    ", goodsPhone='" + goodsPhone + '\'' +
                    ", shipperName='" + shipperName + '\'' +
                    '}';
        }
    }

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenating data calls its own toString, so the nested values appear inline.
        return "InitSupplyBean{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}

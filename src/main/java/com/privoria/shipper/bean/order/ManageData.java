package com.privoria.shipper.bean.order;

/**
 * Reply of the order business-data call, read directly rather than through BaseBean: a status flag
 * and the totals.
 */
public class ManageData {
    /**
     * Read this before data, which stays null unless the reply sets it.
     */
    private boolean status;
    private DataBean data;

    /**
     * Order totals: all-time amount and count, and the amounts of finished and unfinished orders.
     */
    public static class DataBean {
        /**
         * Money is held as double, so sums carry binary error: 0.1 + 0.2 gives
         * 0.30000000000000004. Round before showing.
         */
        private double orderAllMoney;
        private int orderAllCount;
        private double orderFinishMoney;
        private double orderUnfinishMoney;

        public double getOrderAllMoney() {
            return orderAllMoney;
        }

        public int getOrderAllCount() {
            return orderAllCount;
        }

        public double getOrderFinishMoney() {
            return orderFinishMoney;
        }

        public double getOrderUnfinishMoney() {
            return orderUnfinishMoney;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "orderAllMoney=" + orderAllMoney +
                    ", orderAllCount=" + orderAllCount +
                    ", orderFinishMoney=" + orderFinishMoney +
                    ", orderUnfinishMoney=" + orderUnfinishMoney +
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
        // data prints through DataBean.toString, or as null.
        return "ManageData{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}

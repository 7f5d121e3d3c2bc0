/*
 * Models the share money reply: one DataBean with two amount strings, money and moneyed.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/customer/shareMoney. */
public class ShareResBean {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both amounts are strings, so comparing or adding them needs parsing first.
         */
        private String money;
        private String moneyed;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoneyed() {
            return moneyed;
        }

        public void setMoneyed(String moneyed) {
            this.moneyed = moneyed;
        }
    }
}

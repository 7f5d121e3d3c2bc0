/*
 * Models the share total reply: one DataBean carrying a total string.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/customer/getTotalShare. */
public class MyShareTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string, so arithmetic on it needs parsing.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}

/*
 * Models the phone-and-name reply as one DataBean with two strings and two int fields. Getter
 * names keep the underscores of the field names.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/customer/getPhoneAndName. */
public class BusinessBaseBean {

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
        private String name;
        private String phone;
        /**
         * An int that defaults to 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int vip_status;
        /**
         * Also an int defaulting to 0; getter and setter keep the underscore in their names.
         */
        private int sales_man;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getVip_status() {
            return vip_status;
        }

        public void setVip_status(int vip_status) {
            this.vip_status = vip_status;
        }

        public int getSales_man() {
            return sales_man;
        }

        public void setSales_man(int sales_man) {
            this.sales_man = sales_man;
        }
    }
}

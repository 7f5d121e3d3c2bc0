/*
 * Models the logistics reply as one DataBean holding the address, the receiver's phone and name,
 * and the waybill number, all strings.
 */
package com.melverex.kanglishop.bean.order;

/** Reply of user/order/getWuliu. */
public class LookExpressBean {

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

    /**
     * Each field stays null if never set.
     */
    public static class DataBean {
        private String address;
        private String ship_phone;
        private String ship_name;
        /**
         * The waybill number is a string, so leading zeros are kept.
         */
        private String wuliu_number;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShip_phone() {
            return ship_phone;
        }

        public void setShip_phone(String ship_phone) {
            this.ship_phone = ship_phone;
        }

        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public String getWuliu_number() {
            return wuliu_number;
        }

        public void setWuliu_number(String wuliu_number) {
            this.wuliu_number = wuliu_number;
        }
    }
}

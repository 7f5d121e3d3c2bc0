/*
 * Models the shipping address list reply as a list of DataBean entries. Each entry holds an int
 * id, the receiver's name and phone, and two address strings.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/customerShip/list. */
public class MyAddressBean {

    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One saved address. id defaults to 0 when unset.
     */
    public static class DataBean {
        private int id;
        private String ship_name;
        private String ship_phone;
        /**
         * The street part is one string, and pca_address is a second string kept apart, so a full
         * address has to be joined by the caller.
         */
        private String ship_address;
        private String pca_address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public String getShip_phone() {
            return ship_phone;
        }

        public void setShip_phone(String ship_phone) {
            this.ship_phone = ship_phone;
        }

        public String getShip_address() {
            return ship_address;
        }

        public void setShip_address(String ship_address) {
            this.ship_address = ship_address;
        }

        public String getPca_address() {
            return pca_address;
        }

        public void setPca_address(String pca_address) {
            this.pca_address = pca_address;
        }
    }
}

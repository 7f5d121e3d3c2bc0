/*
 * Wraps one shop's logo, name, phone and address in a single DataBean of plain strings with no
 * validation.
 */
package com.melverex.kanglishop.bean.shop;

/** Reply of customer/shopDetail/shop_detail. */
public class ShopDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String logo;
        private String name;
        /**
         * The field is spelled telphone, so its accessors are getTelphone and setTelphone. Any
         * value, including null or a malformed number, is stored as given.
         */
        private String telphone;
        private String address;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}

/*
 * Holds three choice lists for order confirmation (delivery options, discounts and saved
 * addresses), all wrapped in one DataBean. Entries are plain holders, and nothing here links the
 * lists or enforces a pick from each. Lists are null until set, and an empty list offers nothing
 * to choose.
 */
package com.melverex.kanglishop.bean.order;

import java.util.List;

/** Reply of customer/order/save (confirm-order choices). */
public class OrderSureBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SendBean> send;
        private List<DiscountBean> discount;
        private List<AddressBean> address;

        public List<SendBean> getSend() {
            return send;
        }

        public void setSend(List<SendBean> send) {
            this.send = send;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public static class SendBean {
            /**
             * send_id is an int key while money is a string amount. The field NAME is upper-case,
             * so its accessors are getNAME and setNAME.
             */
            private int send_id;
            private String NAME;
            private String money;

            public int getSend_id() {
                return send_id;
            }

            public void setSend_id(int send_id) {
                this.send_id = send_id;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class DiscountBean {
            private int id;
            /**
             * least and money are both strings, so numeric comparisons need parsing: as numbers 99
             * < 100, but as strings "99" sorts after "100".
             */
            private String least;
            private String money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLeast() {
                return least;
            }

            public void setLeast(String least) {
                this.least = least;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class AddressBean {
            /**
             * ship_id is the same int field name that PayNowEvent.DataBean and
             * OrderMsgDetailBean.DataBean.OrderBean carry.
             */
            private int ship_id;
            private String ship_name;
            private String ship_phone;
            private String ship_address;
            /**
             * is_default is an int, not a boolean, so it must be compared with a number, and an
             * unset value reads as 0.
             */
            private int is_default;

            public int getShip_id() {
                return ship_id;
            }

            public void setShip_id(int ship_id) {
                this.ship_id = ship_id;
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

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}

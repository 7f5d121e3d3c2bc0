/*
 * Wraps one order as a DataBean of int ids and string number and money values. PayResultEvent has
 * the same seven fields, so moving an order to the result screen means copying them setter by
 * setter. Unlike PayResultEvent and AddressEvent, this class is not Serializable, so it cannot go
 * into an Intent as a Serializable extra directly.
 */
package com.melverex.kanglishop.eventbus;

/** Reply of customer/order/payNow; its DataBean is the order to pay (sticky event). */
public class PayNowEvent {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id becomes what PayResultEvent.getId returns once copied, and an unset id reads as 0.
         */
        private int id;
        private String number;
        private int send_id;
        /**
         * send_money and total_money are strings while the ids are ints. Adding the two amounts
         * needs parsing first, since "8" + "100" joins to "8100".
         */
        private String send_money;
        private int customer_id;
        private int ship_id;
        private String total_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getSend_id() {
            return send_id;
        }

        public void setSend_id(int send_id) {
            this.send_id = send_id;
        }

        public String getSend_money() {
            return send_money;
        }

        public void setSend_money(String send_money) {
            this.send_money = send_money;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getShip_id() {
            return ship_id;
        }

        public void setShip_id(int ship_id) {
            this.ship_id = ship_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}

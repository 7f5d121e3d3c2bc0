/*
 * Mirrors one order's detail reply as nested plain holders. The outer class wraps a single
 * DataBean, which carries the order's status, number, shipping contact, money amounts and time, a
 * list of goods lines and a nested OrderBean. Nothing is computed or validated, and every getter
 * returns exactly what was last set. Unset strings and lists stay null and unset ints stay 0, so a
 * reader must null-check data, orderDetailList and order before walking them.
 */
package com.melverex.kanglishop.bean.order;

import java.util.List;

/** Reply of customer/order/orderDetail. */
public class OrderMsgDetailBean {

    /**
     * Null until set, and every other value is reached through it, so check it first.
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
         * status is a bare int with no named values in this class, and 0 is also what an unset
         * field reads as.
         */
        private int status;
        private String number;
        private String sendName;
        private String createTime;
        /**
         * discountMoney, sendMoney and totalMoney are strings, so comparing or summing them needs
         * parsing; as text, "9.5" sorts after "10.0".
         */
        private String discountMoney;
        private String shipName;
        private String shipPhone;
        private String shipAddress;
        private String sendMoney;
        private String totalMoney;
        /**
         * orderId and number also appear in the nested OrderBean as id and number, and nothing
         * here keeps the two copies in step.
         */
        private int orderId;
        private List<OrderDetailListBean> orderDetailList;
        private OrderBean order;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public void setShipPhone(String shipPhone) {
            this.shipPhone = shipPhone;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public String getSendMoney() {
            return sendMoney;
        }

        public void setSendMoney(String sendMoney) {
            this.sendMoney = sendMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Same fields as OrderGenerateBean1 except id, all strings. It shares its simple name with
         * OrderShopBean.DataBean.OrderDetailListBean, so imports must name the right enclosing
         * class.
         */
        public static class OrderDetailListBean {
            private String name;
            private String img;
            private String cp_norms;
            private String count;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getCp_norms() {
                return cp_norms;
            }

            public void setCp_norms(String cp_norms) {
                this.cp_norms = cp_norms;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * send_money here and sendMoney on DataBean are separate fields with separate accessors.
         * customer_id and ship_id are ints, unlike the string ids used in AddressEvent.
         */
        public static class OrderBean {
            private int id;
            private String number;
            private String send_money;
            private int customer_id;
            private int ship_id;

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
        }
    }
}

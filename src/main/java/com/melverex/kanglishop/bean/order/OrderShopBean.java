/*
 * Models the order list reply as a list of DataBean orders, each with an int id and status, a
 * number, a total as a string and its goods lines. The class only stores values, and data and
 * orderDetailList stay null until set.
 */
package com.melverex.kanglishop.bean.order;

import java.util.List;

/** Reply of customer/order/list; a posted DataBean makes the order page reload. */
public class OrderShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int orderId;
        private String number;
        private int status;
        private String totalMoney;
        /**
         * Goods lines here keep only id, name and count, with no img, cp_norms or price, so no
         * per-line price can be read from this reply's shape.
         */
        private List<OrderDetailListBean> orderDetailList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public static class OrderDetailListBean {
            private String id;
            private String name;
            /**
             * count is a string, so "2" + "3" concatenates to "23"; parse with Integer.parseInt
             * before adding.
             */
            private String count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}

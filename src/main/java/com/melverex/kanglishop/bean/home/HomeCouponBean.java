/*
 * Models the coupon list reply as a list of DataBean entries, each with an int id and two amounts
 * kept as strings.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/discount/list. */
public class HomeCouponBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon. id defaults to 0 when unset.
     */
    public static class DataBean {
        private int id;
        /**
         * money and least are strings, so any comparison or arithmetic on them needs parsing by
         * the caller first.
         */
        private String money;
        private String least;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getLeast() {
            return least;
        }

        public void setLeast(String least) {
            this.least = least;
        }
    }
}

/*
 * Models the balance reply: one DataBean carrying a balance string.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/customer/getBalance. */
public class GetCashBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string, so the caller parses it before doing any arithmetic.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}

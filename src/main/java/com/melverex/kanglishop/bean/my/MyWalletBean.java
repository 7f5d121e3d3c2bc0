/*
 * Models the wallet reply. DataBean holds balance and score strings and a list of entries, each
 * with an amount and a creation time.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/wallet/list; an empty one is posted to reload the wallet. */
public class MyWalletBean {

    /**
     * An instance made with new and never filled keeps this null, so a receiver must check getData
     * before reading.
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
         * balance and score are strings, not numbers.
         */
        private String balance;
        private String score;
        /**
         * Null until setList runs.
         */
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One wallet record: amount and time, both strings.
         */
        public static class ListBean {
            private String money;
            private String createTime;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}

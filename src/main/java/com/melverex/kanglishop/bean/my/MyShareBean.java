/*
 * Models the paged share list reply. DataBean holds firstPage and lastPage flags and a list of
 * entries, each with a name, an amount and a creation time, all strings.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/customer/myShareList. */
public class MyShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both flags default to false, so an unfilled page reads as neither first nor last.
         */
        private boolean firstPage;
        private boolean lastPage;
        /**
         * Null until setList runs.
         */
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One share record. Every field is a string.
         */
        public static class ListBean {
            private String name;
            /**
             * The amount is text, so summing records needs parsing first.
             */
            private String money;
            private String createTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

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

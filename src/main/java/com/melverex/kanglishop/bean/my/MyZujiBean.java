/*
 * Models the visit history reply as a list of DataBean entries, each holding a goodsId, a name and
 * a creation time, all strings.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of user/customerVisit/detailList: the goods the customer visited, latest first. */
public class MyZujiBean {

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

    public static class DataBean {
        /**
         * A string, not an int, so it must be parsed where an int id is needed.
         */
        private String goodsId;
        private String name;
        /**
         * Kept as a string; this class does no date parsing.
         */
        private String createTime;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

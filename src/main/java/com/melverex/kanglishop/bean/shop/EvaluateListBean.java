/*
 * Holds a list of evaluation entries, each with a name, an int level, a note and a creation time
 * kept as a string.
 */
package com.melverex.kanglishop.bean.shop;

import java.util.List;

/** Reply of customer/evaluate/list: the evaluations of one goods. */
public class EvaluateListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * No range is enforced on level, so any int, including a negative one, is stored as given,
         * and an unset level reads as 0.
         */
        private int level;
        private String note;
        /**
         * createTime is text, not a date type, so ordering or reformatting needs parsing against
         * the reply's own format.
         */
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

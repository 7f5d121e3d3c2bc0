/*
 * Models the score mall detail reply as one DataBean of six strings: image, score, name, note,
 * phone and remind text.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/scoreCity/detail. */
public class IntegralMallDetailBean {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a string and stays null if never set.
     */
    public static class DataBean {
        private String img;
        /**
         * Kept as text, so a numeric check needs parsing first.
         */
        private String score;
        private String name;
        private String note;
        /**
         * Field and accessor names keep the telphone spelling, so they must be used exactly as
         * written.
         */
        private String telphone;
        private String remind;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }
    }
}

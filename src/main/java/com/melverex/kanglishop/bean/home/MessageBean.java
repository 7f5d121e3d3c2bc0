/*
 * Models the message list reply as a list of DataBean entries, each with a title, content and
 * creation time, all strings.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/message/list. */
public class MessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message. Any field never set stays null.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * Kept as a string; this class does no date parsing.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

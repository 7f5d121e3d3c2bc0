/*
 * Models a trace reply as a list of DataBean lines, each with a time string and a context string.
 */
package com.melverex.kanglishop.bean.order;

import java.util.List;

/** Reply of kuaidi100 api: trace lines. */
public class LookExpressBeantemp2 {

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

    /**
     * One trace line. Both fields are strings and stay null if never set.
     */
    public static class DataBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}

/*
 * Models the banner reply as a list of DataBean entries, each pairing an image string with a url
 * string.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/customerBanner/list. */
public class HomeBannerBean {

    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One banner. img and url are set separately, and either stays null if never set.
     */
    public static class DataBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Models the personal detail reply as one DataBean with an image, a name and a phone, all strings.
 */
package com.melverex.kanglishop.bean.my;

/** Reply of customer/customer/toMyDetail. */
public class MyMsgBean {

    /**
     * Null until setData, so check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field stays null if never set.
     */
    public static class DataBean {
        private String img;
        private String name;
        private String phone;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

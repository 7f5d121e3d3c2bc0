/*
 * Models the phone contact reply as a list of DataBean entries, each holding a name and a phone
 * string.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/customer/phone. */
public class TimelyContractBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Upper-case field with getNAME and setNAME, while phone is lower-case; the names must be
         * used exactly as written.
         */
        private String NAME;
        private String phone;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

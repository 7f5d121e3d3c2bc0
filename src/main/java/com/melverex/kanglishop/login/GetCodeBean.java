/*
 * Holds the parsed reply that wraps a single integer code inside a data object.
 */
package com.melverex.kanglishop.login;

/** Reply of customer/code/getCode. */
public class GetCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

/*
 * Bundles a customer id, a total and the goods text for one checkout, all as strings passed
 * through unchanged.
 */
package com.melverex.kanglishop.bean.order;

/** Goods chosen for the confirm-order screen (sticky event). */
public class OrderGenerateBean2 {

    private String customerId;
    private String totalMoney;
    /**
     * jsonStr is raw text whose elements have the shape of OrderGenerateBean1, so it must be
     * decoded before use.
     */
    private String jsonStr;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}

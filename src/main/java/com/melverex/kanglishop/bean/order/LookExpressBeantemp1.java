/*
 * Holds one comCode string; getComCode returns null until set.
 */
package com.melverex.kanglishop.bean.order;

/** One entry of kuaidi100 autonumber/auto. */
public class LookExpressBeantemp1 {

    private String comCode;

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}

/*
 * Carries only the msg text of a coupon reply; getMsg returns null until setMsg runs.
 */
package com.melverex.kanglishop.bean.home;

/** Reply of customer/discount/save. */
public class GetCouponBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

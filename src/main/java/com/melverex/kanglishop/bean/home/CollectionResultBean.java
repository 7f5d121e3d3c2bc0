/*
 * Holds only the success flag of a collect reply; isSuccess returns false until setSuccess is
 * called.
 */
package com.melverex.kanglishop.bean.home;

/** Reply of customer/collect/save. */
public class CollectionResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

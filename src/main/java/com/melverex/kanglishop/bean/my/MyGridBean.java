/*
 * Plain holder for one grid item: a title string, an int imgUrl and an action string.
 */
package com.melverex.kanglishop.bean.my;

/** One item of the grid on the "my" page. */
public class MyGridBean {

    private String title;
    /**
     * Holds an int, not text.
     */
    private int imgUrl;
    /**
     * Null until set.
     */
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}

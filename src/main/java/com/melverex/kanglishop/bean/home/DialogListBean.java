/*
 * Plain holder for one list choice: a name, a description and an int id, each with its own getter
 * and setter.
 */
package com.melverex.kanglishop.bean.home;

/** One choice of DialogUtils.showList (name, description, id). */
public class DialogListBean {

    private String name;
    private String desc;
    /**
     * Defaults to 0 until setId runs, so 0 also means unset.
     */
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

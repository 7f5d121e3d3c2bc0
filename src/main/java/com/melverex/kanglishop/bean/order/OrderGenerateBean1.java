/*
 * Plain holder for one goods line, kept entirely as strings with a getter and setter per field and
 * no checks or conversion.
 */
package com.melverex.kanglishop.bean.order;

/** One goods line of an order (element of jsonStr). */
public class OrderGenerateBean1 {

    private String id;
    private String name;
    private String img;
    private String cp_norms;
    /**
     * count and price are strings, so a line total needs parsing first: count "3" and price
     * "12.50" give 37.5, and a null or non-numeric value makes Double.parseDouble throw.
     */
    private String count;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCp_norms() {
        return cp_norms;
    }

    public void setCp_norms(String cp_norms) {
        this.cp_norms = cp_norms;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

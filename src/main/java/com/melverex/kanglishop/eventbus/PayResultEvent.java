/*
 * Serializable copy of one order's ids and money strings. It is filled through setters and read
 * back through getId and getTotal_money, its only two getters.
 */
package com.melverex.kanglishop.eventbus;

import java.io.Serializable;

/** Order handed to the pay result screen (extra "serializable"). */
public class PayResultEvent implements Serializable {

    /**
     * All seven fields are serialized with the object. Since no serialVersionUID is declared,
     * changing any field alters the derived one.
     */
    private int id;
    private String number;
    private int send_id;
    private String send_money;
    private int customer_id;
    private int ship_id;
    private String total_money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSend_id(int send_id) {
        this.send_id = send_id;
    }

    public void setSend_money(String send_money) {
        this.send_money = send_money;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setShip_id(int ship_id) {
        this.ship_id = ship_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}

/*
 * Carries one chosen address between screens as four strings, and is Serializable so it can travel
 * in an Intent extra.
 */
package com.melverex.kanglishop.eventbus;

import java.io.Serializable;

/** Address chosen on the address screen (result extra "use_type_address"). */
public class AddressEvent implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding
     * or renaming a field changes it.
     */
    private String address;
    private String name;
    private String phone;
    private String id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.hc360.nahuomall.util.event;

/**
 * Posted after the address chosen for the order being confirmed was edited; carries the new
 * contact name, phone and full address text.
 */
public class AddressUpdateEvent {
    private String name;
    private String phone;
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

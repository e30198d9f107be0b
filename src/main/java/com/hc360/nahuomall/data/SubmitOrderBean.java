/*
 * Holds the result of an order submission: a status code, a message, an order id and order number,
 * a payment number and payment type, an offline-payment flag and an app id string. It has only
 * getters and setters, and since every field is a primitive or a String, default Java
 * serialization can write the whole object.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;

public class SubmitOrderBean implements Serializable {

    private int code;

    /**
     * Defaults to false, so an instance whose setter never ran reads as not offline.
     */
    private boolean is_pay_offline;

    private String message;

    private int order_id;

    private String order_no;

    private String payment_no;

    private int payment_type;

    private String wx_app_id;

    public int getCode() {
        return code;
    }

    /**
     * Uses the get prefix, not is, so the accessor name follows the field name is_pay_offline.
     */
    public boolean getIs_pay_offline() {
        return is_pay_offline;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPayment_no() {
        return payment_no;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIs_pay_offline(boolean is_pay_offline) {
        this.is_pay_offline = is_pay_offline;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

}

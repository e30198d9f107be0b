/*
 * Holds invoice details as ten snake_case fields with plain getters and setters and no logic. It
 * implements Serializable, so instances can go through Java object serialization. Both int fields
 * read 0 until set.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;

public class InvoiceData implements Serializable {
    /**
     * Field names keep their underscores, so a mapper that matches by field name pairs them only
     * with keys spelled the same way.
     */
    private String   company_name;
    private String   email;
    /**
     * An int code, unlike the String invoiceType in InvoiceApplyBean, so copying between the two
     * needs an explicit conversion.
     */
    private int      invoice_type;
    private String   phone;
    private String   registered_address;
    private String   registered_bank;
    /**
     * The bank account stays a String, so leading zeros survive.
     */
    private String   registered_bank_account;
    private String   registered_phone;
    private String   taxpayer_identity;
    /**
     * Also an int, the same type the invoice title beans in this package use for their title
     * field.
     */
    private int      title;

    public String getCompany_name() {
        return company_name;
    }

    public String getEmail() {
        return email;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistered_address() {
        return registered_address;
    }

    public String getRegistered_bank() {
        return registered_bank;
    }

    public String getRegistered_bank_account() {
        return registered_bank_account;
    }

    public String getRegistered_phone() {
        return registered_phone;
    }

    public String getTaxpayer_identity() {
        return taxpayer_identity;
    }

    public int getTitle() {
        return title;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistered_address(String registered_address) {
        this.registered_address = registered_address;
    }

    public void setRegistered_bank(String registered_bank) {
        this.registered_bank = registered_bank;
    }

    public void setRegistered_bank_account(String registered_bank_account) {
        this.registered_bank_account = registered_bank_account;
    }

    public void setRegistered_phone(String registered_phone) {
        this.registered_phone = registered_phone;
    }

    public void setTaxpayer_identity(String taxpayer_identity) {
        this.taxpayer_identity = taxpayer_identity;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}

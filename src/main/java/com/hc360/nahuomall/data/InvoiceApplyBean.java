/*
 * Carries one invoice application as twelve text fields, each written and read through its own
 * setter and getter, with no checks, conversion or serialization annotations. Every field starts
 * as null except the receiving address, which starts as an empty string, so a caller reading it
 * before any setter runs gets "" rather than null.
 */
package com.hc360.nahuomall.data;

public class InvoiceApplyBean {

    // 发票类型
    private String invoiceType;
    // 发票抬头类型
    private String invoiceTitleType;
    // 发票抬头
    private String invoiceTitle;
    // 纳税人识别号
    private String taxpayerRegistrationNumber;
    // 注册地址
    private String formAddress;
    // 注册电话
    private String formPhone;
    /**
     * The bank name and account have no comment of their own. The account is a String, so leading
     * zeros and separators are kept exactly as given.
     */
    private String depositBank;
    private String bankAccount;
    // 接收发票联系人
    private String contact;
    // 接收发票电话
    private String contactPhone;
    // 接收发票地址
    private String contactAddress = "";
    /**
     * Email has no default, and no code here ties it to the receiving fields above; it stays null
     * until set.
     */
    private String email;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Returns "" on a fresh object, but null after setContactAddress(null). The default only
     * covers the case where the field was never set.
     */
    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getEmail() {
        return email;
    }

    public String getFormAddress() {
        return formAddress;
    }

    public String getFormPhone() {
        return formPhone;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getTaxpayerRegistrationNumber() {
        return taxpayerRegistrationNumber;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Accepts any value, including null, and overwrites the empty-string default without checks.
     */
    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormAddress(String formAddress) {
        this.formAddress = formAddress;
    }

    public void setFormPhone(String formPhone) {
        this.formPhone = formPhone;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setTaxpayerRegistrationNumber(String taxpayerRegistrationNumber) {
        this.taxpayerRegistrationNumber = taxpayerRegistrationNumber;
    }
}

/*
 * Models a Gson-parsed response for a single invoice title. It uses the same code, message and
 * data envelope as InvoiceTitleBean, but here data holds one customer_invoice object and int
 * paging fields instead of a list. Fields bind to JSON keys through @SerializedName, and absent
 * keys leave Java defaults, so getData() or getCustomerInvoice() may return null. The customer
 * invoice entry repeats the list entry's fields and adds a phone number and a registered-address
 * id.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class InvoiceTitleDetailBean {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Unlike the list response, page and page_size are ints here, so a missing key reads as 0
     * rather than null.
     */
    public static class DataBean {

        /**
         * A single object rather than a list; null when the response omits customer_invoice or
         * sends it as null.
         */
        @SerializedName("customer_invoice")
        private CustomerInvoiceBean customerInvoice;
        @SerializedName("page")
        private int page;
        @SerializedName("page_size")
        private int pageSize;

        public CustomerInvoiceBean getCustomerInvoice() {
            return customerInvoice;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCustomerInvoice(CustomerInvoiceBean customerInvoice) {
            this.customerInvoice = customerInvoice;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Not Serializable, unlike InvoiceTitleBean.DataBean.DataListBean, so as written it cannot
         * go through Java serialization.
         */
        public static class CustomerInvoiceBean {

            @SerializedName("biz_id")
            private int bizId;
            @SerializedName("company_name")
            private String companyName;
            /**
             * One boolean backs two accessor pairs, isDefault/setDefault and
             * isIsDefault/setIsDefault. Both read and write this same field, so a change made
             * through one pair shows through the other.
             */
            @SerializedName("is_default")
            private boolean isDefault;
            /**
             * phone_no and reg_address_id appear only in this detail entry. regAddressId reads 0
             * when its key is absent, and this class cannot tell that from a real id of 0.
             */
            @SerializedName("phone_no")
            private String phoneNo;
            @SerializedName("reg_address_id")
            private int regAddressId;
            @SerializedName("registered_address")
            private String registeredAddress;
            @SerializedName("registered_bank")
            private String registeredBank;
            @SerializedName("registered_bank_account")
            private String registeredBankAccount;
            @SerializedName("registered_phone")
            private String registeredPhone;
            @SerializedName("taxpayer_identity")
            private String taxpayerIdentity;
            /**
             * A numeric code, typed as in the list entry.
             */
            @SerializedName("title")
            private int title;

            public int getBizId() {
                return bizId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public int getRegAddressId() {
                return regAddressId;
            }

            public String getRegisteredAddress() {
                return registeredAddress;
            }

            public String getRegisteredBank() {
                return registeredBank;
            }

            public String getRegisteredBankAccount() {
                return registeredBankAccount;
            }

            public String getRegisteredPhone() {
                return registeredPhone;
            }

            public String getTaxpayerIdentity() {
                return taxpayerIdentity;
            }

            public int getTitle() {
                return title;
            }

            /**
             * Returns the same value as isIsDefault(); the two differ only in name.
             */
            public boolean isDefault() {
                return isDefault;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setBizId(int bizId) {
                this.bizId = bizId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * Writes the same field as setIsDefault. If both are called, the value from whichever
             * ran last is kept.
             */
            public void setDefault(boolean aDefault) {
                isDefault = aDefault;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setRegAddressId(int regAddressId) {
                this.regAddressId = regAddressId;
            }

            public void setRegisteredAddress(String registeredAddress) {
                this.registeredAddress = registeredAddress;
            }

            public void setRegisteredBank(String registeredBank) {
                this.registeredBank = registeredBank;
            }

            public void setRegisteredBankAccount(String registeredBankAccount) {
                this.registeredBankAccount = registeredBankAccount;
            }

            public void setRegisteredPhone(String registeredPhone) {
                this.registeredPhone = registeredPhone;
            }

            public void setTaxpayerIdentity(String taxpayerIdentity) {
                this.taxpayerIdentity = taxpayerIdentity;
            }

            public void setTitle(int title) {
                this.title = title;
            }
        }
    }
}

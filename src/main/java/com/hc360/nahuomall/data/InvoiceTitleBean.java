/*
 * Models a Gson-parsed response that lists saved invoice titles: an outer code, message and data
 * object, where data carries paging values and a list of entries. Each field is bound to a JSON
 * key through @SerializedName, so Java names can differ from wire names such as page_size and
 * data_list. A missing key leaves the field at its Java default: null for objects, 0 or false for
 * primitives. Callers therefore need to check getData() and getDataList() for null before
 * iterating.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvoiceTitleBean {

    /**
     * Left at 0 when the key is absent, so this class cannot tell a code of 0 from a missing code.
     */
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
     * Static nested, so it can be instantiated without an enclosing InvoiceTitleBean.
     */
    public static class DataBean {

        /**
         * page and page_size are typed String here while total_qty is an int.
         * InvoiceTitleDetailBean types its page fields as int, so shared paging code would need to
         * parse these.
         */
        @SerializedName("page")
        private String page;
        @SerializedName("page_size")
        private String pageSize;
        @SerializedName("total_qty")
        private int totalQty;
        /**
         * Holds null, not an empty list, when data_list is absent; an empty JSON array gives an
         * empty list.
         */
        @SerializedName("data_list")
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getPage() {
            return page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        /**
         * Only this innermost type implements Serializable, so a single entry can go through Java
         * serialization while the envelope and DataBean cannot.
         */
        public static class DataListBean implements Serializable {

            @SerializedName("biz_id")
            private int bizId;
            @SerializedName("company_name")
            private String companyName;
            /**
             * The field is named isDefault and its accessor pair is isIsDefault/setIsDefault. Gson
             * reads and writes the field directly, so the accessor names play no part in parsing.
             */
            @SerializedName("is_default")
            private boolean isDefault;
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
             * Kept as an int, the same type InvoiceData and InvoiceTitleDetailBean use for title.
             */
            @SerializedName("title")
            private int title;

            public int getBizId() {
                return bizId;
            }

            public String getCompanyName() {
                return companyName;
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

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setBizId(int bizId) {
                this.bizId = bizId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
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

/*
 * Holds a response whose data carries one customer address, mapped with Gson. Each @SerializedName
 * gives the JSON key for its field, so the Java names can be camelCase while the keys stay
 * snake_case. Both nested classes are static, so they can be created without an enclosing
 * instance. Nothing here validates or converts values: every getter and setter reads or writes its
 * field directly.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class CheckTakerInfoBean {

    /**
     * Primitive, so it stays 0 when the key is absent or the object was never filled, and that
     * case can't be told apart from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is missing or null, so check it before calling getCustomerAddress.
     */
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when customer_address is absent, so any read of an address field needs a null check
         * on this object first.
         */
        @SerializedName("customer_address")
        private CustomerAddressBean customerAddress;
        public CustomerAddressBean getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(CustomerAddressBean customerAddress) {
            this.customerAddress = customerAddress;
        }

        public static class CustomerAddressBean {

            /**
             * The three region ids are ints, and an absent key leaves each at 0.
             */
            @SerializedName("city_id")
            private int cityId;
            @SerializedName("district_id")
            private int districtId;
            @SerializedName("province_id")
            private int provinceId;
            @SerializedName("id")
            private int id;
            @SerializedName("address")
            private String address;
            /**
             * String fields stay null when their keys are absent.
             */
            @SerializedName("inv_email")
            private String invEmail;
            @SerializedName("phone_no")
            private String phoneNo;
            @SerializedName("customer_name")
            private String customerName;
            @SerializedName("is_default")
            private boolean isDefault;
            @SerializedName("da_address_id")
            private int daAddressId;
            /**
             * The double underscores in the key are folded into one camelCase name, so
             * da_address__sn_address__province_name maps to daAddressSnAddressProvinceName. Only
             * the annotation string has to match the key exactly; the field name is free.
             */
            @SerializedName("da_address__sn_address__province_name")
            private String daAddressSnAddressProvinceName;
            @SerializedName("da_address__sn_address__city_name")
            private String daAddressSnAddressCityName;
            @SerializedName("da_address__sn_address__county_name")
            private String daAddressSnAddressCountyName;
            @SerializedName("da_address__sn_address__town_name")
            private String daAddressSnAddressTownName;

            public int getCityId() {
                return cityId;
            }

            public int getDistrictId() {
                return districtId;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getInvEmail() {
                return invEmail;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            /**
             * Returns false when is_default was absent, the same as an explicit false.
             */
            public boolean isIsDefault() {
                return isDefault;
            }

            public int getDaAddressId() {
                return daAddressId;
            }

            public String getDaAddressSnAddressProvinceName() {
                return daAddressSnAddressProvinceName;
            }

            public String getDaAddressSnAddressCityName() {
                return daAddressSnAddressCityName;
            }

            public String getDaAddressSnAddressCountyName() {
                return daAddressSnAddressCountyName;
            }

            public String getDaAddressSnAddressTownName() {
                return daAddressSnAddressTownName;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setInvEmail(String invEmail) {
                this.invEmail = invEmail;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setDaAddressId(int daAddressId) {
                this.daAddressId = daAddressId;
            }

            public void setDaAddressSnAddressProvinceName(String daAddressSnAddressProvinceName) {
                this.daAddressSnAddressProvinceName = daAddressSnAddressProvinceName;
            }

            public void setDaAddressSnAddressCityName(String daAddressSnAddressCityName) {
                this.daAddressSnAddressCityName = daAddressSnAddressCityName;
            }

            public void setDaAddressSnAddressCountyName(String daAddressSnAddressCountyName) {
                this.daAddressSnAddressCountyName = daAddressSnAddressCountyName;
            }

            public void setDaAddressSnAddressTownName(String daAddressSnAddressTownName) {
                this.daAddressSnAddressTownName = daAddressSnAddressTownName;
            }
        }
    }
}

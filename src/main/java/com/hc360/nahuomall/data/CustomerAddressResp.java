/*
 * Holds a customer address list response: code, message and a Data carrying a for_select flag and
 * a list of Address_list entries. Each entry pairs numeric ids with names for province, city and
 * district, plus contact fields. It also has an isChecked flag with its own setChecked/isChecked
 * pair that no other field touches. The nested classes are non-static, so creating one outside
 * this class needs an existing CustomerAddressResp, as in resp.new Address_list().
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.List;

public class CustomerAddressResp {

    /**
     * Stays 0 when never set, so a missing code reads the same as an explicit 0.
     */
    private int code;
    private String message;
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Defaults to false when absent; its getter uses the get prefix, getFor_select, rather
         * than is.
         */
        private boolean for_select;
        private List<Address_list> address_list;

        public void setFor_select(boolean for_select) {
            this.for_select = for_select;
        }

        public void setAddress_list(List<Address_list> address_list) {
            this.address_list = address_list;
        }

        public boolean getFor_select() {
            return for_select;
        }

        public List<Address_list> getAddress_list() {
            return address_list;
        }
    }


    /**
     * Each entry keeps both the id and the name for province, city and district. This class does
     * not check that each pair agrees.
     */
    public class Address_list implements Serializable {

        private String city__city_name;
        private String customer_name;
        /**
         * These int ids stay 0 when absent, so 0 should not be treated as a real region id.
         */
        private int city_id;
        /**
         * Independent of isChecked, and nothing here keeps just one entry in address_list marked
         * default.
         */
        private boolean is_default;
        private String district__district_name;
        private int district_id;
        private int id;
        private String jd_address__town_name;
        private String province__province_name;
        private String address;
        private int province_id;
        private int jd_address_id;
        private String phone_no;

        /**
         * Starts false on each new entry and changes only through setChecked. Neither setChecked
         * nor setIs_default changes the other flag, so a selection screen must update the entries
         * itself, for example clearing every other entry's flag before setting one.
         */
        private boolean isChecked;

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setCity__city_name(String city__city_name) {
            this.city__city_name = city__city_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setDistrict__district_name(String district__district_name) {
            this.district__district_name = district__district_name;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJd_address__town_name(String jd_address__town_name) {
            this.jd_address__town_name = jd_address__town_name;
        }

        public void setProvince__province_name(String province__province_name) {
            this.province__province_name = province__province_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setJd_address_id(int jd_address_id) {
            this.jd_address_id = jd_address_id;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getCity__city_name() {
            return city__city_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public boolean getIs_default() {
            return is_default;
        }

        public String getDistrict__district_name() {
            return district__district_name;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public int getId() {
            return id;
        }

        public String getJd_address__town_name() {
            return jd_address__town_name;
        }

        public String getProvince__province_name() {
            return province__province_name;
        }

        public String getAddress() {
            return address;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getJd_address_id() {
            return jd_address_id;
        }

        public String getPhone_no() {
            return phone_no;
        }
    }
}

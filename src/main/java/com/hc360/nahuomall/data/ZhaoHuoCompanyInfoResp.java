/*
 * Holds a response of an int code, a msg string and a Data payload describing one company: strings
 * for its logo, address, phone, background image and register time, int counts, an int id, and a
 * list of label strings. The message field is named msg here, not message, so its accessors are
 * getMsg and setMsg. Every type is a plain holder with no logic, and Data is a non-static inner
 * class that needs an enclosing ZhaoHuoCompanyInfoResp.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ZhaoHuoCompanyInfoResp {

    private int code;
    /**
     * Null until setData runs; check it before reading company fields.
     */
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {

        private String logo_url;
        private String address;
        private int id;
        private String company_name;
        private int collection_num;
        /**
         * A String, not a boolean, so callers compare its text rather than testing it as a flag.
         */
        private String is_authentication;
        private String company_tel;
        /**
         * Kept as a raw string; nothing here parses or checks it as a date.
         */
        private String resiger_time;
        private String background_image;
        private int product_number;
        /**
         * Null until setCom_label_selection runs; the getter returns the stored list, so changes a
         * caller makes to it show through.
         */
        private List<String> com_label_selection;

        public String getLogo_url() {
            return logo_url;
        }

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public String getIs_authentication() {
            return is_authentication;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getResiger_time() {
            return resiger_time;
        }

        public String getBackground_image() {
            return background_image;
        }

        public int getProduct_number() {
            return product_number;
        }

        public List<String> getCom_label_selection() {
            return com_label_selection;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public void setIs_authentication(String is_authentication) {
            this.is_authentication = is_authentication;
        }

        public void setCompany_tel(String company_tel) {
            this.company_tel = company_tel;
        }

        public void setResiger_time(String resiger_time) {
            this.resiger_time = resiger_time;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }

        public void setProduct_number(int product_number) {
            this.product_number = product_number;
        }

        public void setCom_label_selection(List<String> com_label_selection) {
            this.com_label_selection = com_label_selection;
        }
    }
}

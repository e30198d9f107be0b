/*
 * Holds a reply made of a code, a message and a Data object that pairs a list of All_label_list
 * entries with one Customer_info. Both Customer_info.customer_label_ids and All_label_list.id are
 * integers. Any lookup between them is left to callers, and nothing here checks that each listed
 * id exists. Every class only stores and returns values, and the getters hand back the stored
 * references.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.ArrayList;

public class PerfectInfoResp {

    private int biz_code;
    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Must be created through a PerfectInfoResp instance because it is a non-static inner class;
     * the same holds for the two classes below.
     */
    public class Data {

        /**
         * Declared as ArrayList rather than List, so setAll_label_list accepts only an ArrayList,
         * and callers get the stored list itself back.
         */
        private ArrayList<All_label_list> all_label_list;
        private Customer_info customer_info;

        public ArrayList<All_label_list> getAll_label_list() {
            return all_label_list;
        }

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public void setAll_label_list(ArrayList<All_label_list> all_label_list) {
            this.all_label_list = all_label_list;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
        }
    }

    public class All_label_list implements Serializable{

        private String category__category_name;
        private int id;
        private String label_name;

        public String getCategory__category_name() {
            return category__category_name;
        }

        public int getId() {
            return id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setCategory__category_name(String category__category_name) {
            this.category__category_name = category__category_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

    /**
     * apply_state and apply_state_name, like da_member_type and da_member_type_name, are stored as
     * separate values that nothing here keeps consistent.
     */
    public class Customer_info {

        private String address;
        private int apply_state;
        private String apply_state_name;
        private int biz_id;
        private String business_license_img_url;
        private String company_name;
        private String contact;
        private String create_time;
        /**
         * Boxed Integers, so an element may be null, and unboxing such an element into an int
         * throws NullPointerException.
         */
        private ArrayList<Integer> customer_label_ids;
        private int da_member_type;
        private String da_member_type_name;
        private String id_card_img_url;
        private String id_card_img_url_before;
        private String mobile_no;
        private String refuse_reason;

        public String getAddress() {
            return address;
        }

        public int getApply_state() {
            return apply_state;
        }

        public String getApply_state_name() {
            return apply_state_name;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public String getBusiness_license_img_url() {
            return business_license_img_url;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContact() {
            return contact;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Returns the live ArrayList, so adding or removing ids through it changes this
         * Customer_info, and the result is null if the setter was never called.
         */
        public ArrayList<Integer> getCustomer_label_ids() {
            return customer_label_ids;
        }

        public int getDa_member_type() {
            return da_member_type;
        }

        public String getDa_member_type_name() {
            return da_member_type_name;
        }

        public String getId_card_img_url() {
            return id_card_img_url;
        }

        public String getId_card_img_url_before() {
            return id_card_img_url_before;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setBusiness_license_img_url(String business_license_img_url) {
            this.business_license_img_url = business_license_img_url;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Stores the given list reference as is. Later changes the caller makes to that list show
         * up here too.
         */
        public void setCustomer_label_ids(ArrayList<Integer> customer_label_ids) {
            this.customer_label_ids = customer_label_ids;
        }

        public void setDa_member_type(int da_member_type) {
            this.da_member_type = da_member_type;
        }

        public void setDa_member_type_name(String da_member_type_name) {
            this.da_member_type_name = da_member_type_name;
        }

        public void setId_card_img_url(String id_card_img_url) {
            this.id_card_img_url = id_card_img_url;
        }

        public void setId_card_img_url_before(String id_card_img_url_before) {
            this.id_card_img_url_before = id_card_img_url_before;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }
    }
}

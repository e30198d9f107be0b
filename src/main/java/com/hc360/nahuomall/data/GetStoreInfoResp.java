/*
 * Holds the reply to a store info request: a code, a message and a Data wrapper whose single
 * member is the Customer_shop record with the shop's name, images, contact details and address
 * parts. Every member is a stored field with a getter and a setter. The inner classes need an
 * enclosing GetStoreInfoResp to be created, as in resp.new Customer_shop().
 */
package com.hc360.nahuomall.data;

public class GetStoreInfoResp {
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
     * Adds one level of nesting, so reaching the shop takes getData().getCustomer_shop(), and
     * either step can return null.
     */
    public class Data {
        private Customer_shop customer_shop;

        public Customer_shop getCustomer_shop() {
            return customer_shop;
        }

        public void setCustomer_shop(Customer_shop customer_shop) {
            this.customer_shop = customer_shop;
        }
    }

    /**
     * The address is held twice over: free text in address, and each region as both a name string
     * and an id.
     */
    public class Customer_shop {
        private String add_friend_code;
        private String address;
        /**
         * A primitive int, so it reads 0 when never set, unlike the Integer region ids below.
         */
        private int biz_id;
        private String city__city_name;
        /**
         * The region ids are Integer, not int, so they can be null. Assigning one to an int
         * unboxes it and throws NullPointerException on null.
         */
        private Integer city_id;
        private String contact;
        private String content;
        private String district__district_name;
        private Integer district_id;
        private String mobile_no;
        private String phone;
        private String province__province_name;
        private Integer province_id;
        private String shop_logo;
        private String shop_name;
        private String shop_photo;

        public String getAdd_friend_code() {
            return add_friend_code;
        }

        public String getAddress() {
            return address;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public String getCity__city_name() {
            return city__city_name;
        }

        public Integer getCity_id() {
            return city_id;
        }

        public String getContact() {
            return contact;
        }

        public String getContent() {
            return content;
        }

        /**
         * Reads district_id even though the getter is named getDistrict. The district name has its
         * own getter, getDistrict__district_name.
         */
        public Integer getDistrict() {
            return district_id;
        }

        public String getDistrict__district_name() {
            return district__district_name;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince__province_name() {
            return province__province_name;
        }

        public Integer getProvince_id() {
            return province_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_photo() {
            return shop_photo;
        }

        public void setAdd_friend_code(String add_friend_code) {
            this.add_friend_code = add_friend_code;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCity__city_name(String city__city_name) {
            this.city__city_name = city__city_name;
        }

        public void setCity_id(Integer city_id) {
            this.city_id = city_id;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Writes district_id and pairs with getDistrict, not with a getDistrict_id name.
         */
        public void setDistrict(Integer district_id) {
            this.district_id = district_id;
        }

        public void setDistrict__district_name(String district__district_name) {
            this.district__district_name = district__district_name;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince__province_name(String province__province_name) {
            this.province__province_name = province__province_name;
        }

        public void setProvince_id(Integer province_id) {
            this.province_id = province_id;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_photo(String shop_photo) {
            this.shop_photo = shop_photo;
        }
    }
}

/*
 * Holds a shop detail result as nested beans: a code, plus a Data wrapper whose only content is a
 * Shop_info record of names, location names, contact text, registration values and image URLs.
 * Every getter returns its field as stored, with no conversion. Reaching a shop field takes
 * getData().getShop_info(), and either step can yield null.
 */
package com.hc360.nahuomall.data;

/**
 * Carries only code and data; unlike the other response beans shown in this package, it has no
 * message field.
 */
public class GetShopDetailResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Adds one nesting level and holds nothing but shop_info, which is null until setShop_info
     * runs.
     */
    public class Data {

        private Shop_info shop_info;

        public Shop_info getShop_info() {
            return shop_info;
        }

        public void setShop_info(Shop_info shop_info) {
            this.shop_info = shop_info;
        }
    }


    /**
     * Declared as a member of GetShopDetailResp beside Data rather than inside it, yet used as the
     * type of Data's field. As a non-static inner class, each instance still needs an enclosing
     * GetShopDetailResp.
     */
    public class Shop_info {
        private int biz_id;
        private String business_scope;
        private String legal_person;

        /**
         * The three location names are independent Strings, and nothing checks that city, district
         * and province agree.
         */
        private String merchant__city__city_name;
        private String merchant__district__district_name;
        private String merchant__province__province_name;
        private String phone;

        /**
         * A boxed Double, so an unset value is null rather than 0.0. Unboxing getReg_capital()
         * into a double throws NullPointerException when it is null.
         */
        private Double reg_capital;
        /**
         * Kept as a String with no parsing, so its format is whatever setRegister_date was given.
         */
        private String register_date;

        private String shop_banner_url;
        private String shop_name;
        private String shop_thumb_url;


        public int getBiz_id() {
            return biz_id;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public String getMerchant__city__city_name() {
            return merchant__city__city_name;
        }

        public String getMerchant__district__district_name() {
            return merchant__district__district_name;
        }

        public String getMerchant__province__province_name() {
            return merchant__province__province_name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the boxed value itself, null included, so callers choose their own fallback.
         */
        public Double getReg_capital() {
            return reg_capital;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getShop_banner_url() {
            return shop_banner_url;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_thumb_url() {
            return shop_thumb_url;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public void setLegal_person(String legal_person) {
            this.legal_person = legal_person;
        }

        public void setMerchant__city__city_name(String merchant__city__city_name) {
            this.merchant__city__city_name = merchant__city__city_name;
        }

        public void setMerchant__district__district_name(String merchant__district__district_name) {
            this.merchant__district__district_name = merchant__district__district_name;
        }

        public void setMerchant__province__province_name(String merchant__province__province_name) {
            this.merchant__province__province_name = merchant__province__province_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReg_capital(Double reg_capital) {
            this.reg_capital = reg_capital;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public void setShop_banner_url(String shop_banner_url) {
            this.shop_banner_url = shop_banner_url;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_thumb_url(String shop_thumb_url) {
            this.shop_thumb_url = shop_thumb_url;
        }
    }
}

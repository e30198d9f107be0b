/*
 * Holds one company together with a batch of its products. The envelope carries a status code, a
 * message and a Data payload, and Data pairs a Company record with a count and a list of
 * Product_list rows. Every type is a plain holder whose getters return the stored field as is, so
 * the list returned by getProduct_list is the same object that was set, and changes to it show
 * through. Int fields default to 0 and references to null until a setter runs. The nested types
 * are non-static inner classes, so direct construction needs an outer instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ZhaoHuoMapCompanyGoodsResp {

    private int code;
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
        private Company company;
        /**
         * Held independently of product_list, and nothing here keeps it equal to the list size, so
         * a count of 40 can sit beside a list of 10 rows.
         */
        private int count;
        private java.util.List<Product_list> product_list;

        public Company getCompany() {
            return company;
        }

        public int getCount() {
            return count;
        }

        public java.util.List<Product_list> getProduct_list() {
            return product_list;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setProduct_list(java.util.List<Product_list> product_list) {
            this.product_list = product_list;
        }
    }

    public class Company {
        private String city;
        /**
         * An int, so a value that was never set reads as 0 and cannot be told apart from a real
         * zero.
         */
        private int collection_num;
        private int company_id;
        private String company_name;
        private String company_tel;
        private String description;
        /**
         * Latitude and longitude are kept as text, so any map or distance use must parse them
         * first, for example with Double.parseDouble on each, and must handle null or malformed
         * values.
         */
        private String latitude;
        private String logo_url;
        private String longitude;
        private String province;

        public String getCity() {
            return city;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getDescription() {
            return description;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_tel(String company_tel) {
            this.company_tel = company_tel;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * One product row. Unlike the goods record in ZhaoHuoGoodsResp, it has a single img_url, a
     * String retail_price, area and town ids, and remarks typed as a list of Object.
     */
    public class Product_list {
        private int area_id;
        private String city;
        private String company_name;
        private int id;
        private String img_url;
        private int nh_goods_id;
        private String product_feature;
        private String product_name;
        private String retail_price;
        /**
         * Elements are plain Object, so each remark must be type-checked before it is used as
         * text.
         */
        private List<Object> specification_remarks;
        private int town_id;

        public int getArea_id() {
            return area_id;
        }

        public String getCity() {
            return city;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getNh_goods_id() {
            return nh_goods_id;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public List<Object> getSpecification_remarks() {
            return specification_remarks;
        }

        public int getTown_id() {
            return town_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setNh_goods_id(int nh_goods_id) {
            this.nh_goods_id = nh_goods_id;
        }

        public void setProduct_feature(String product_feature) {
            this.product_feature = product_feature;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        public void setSpecification_remarks(List<Object> specification_remarks) {
            this.specification_remarks = specification_remarks;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }
    }
}

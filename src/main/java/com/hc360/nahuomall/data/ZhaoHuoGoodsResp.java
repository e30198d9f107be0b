/*
 * Holds a paged list of goods. An outer envelope carries a status code, a message and a Data
 * payload, and Data carries the current page number, the total page count and a list of item
 * records. Every type is a plain getter-and-setter holder with no validation, so int fields read
 * as 0 and object fields as null until set. Data and List are non-static inner classes, so code
 * that creates them directly needs an outer instance, as in resp.new Data().
 */
package com.hc360.nahuomall.data;

public class ZhaoHuoGoodsResp {

    /**
     * Kept apart from msg, and nothing here ties a code value to success or failure, so callers
     * decide how to read it.
     */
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
        /**
         * Written as java.util.List because the inner class named List shadows the standard
         * interface inside this file; without the qualifier this would refer to the inner class.
         */
        private java.util.List<List> list;
        private int page;
        /**
         * Nothing here checks page against total_page, so a caller paging forward must compare
         * them itself, for example stopping once page 3 equals a total_page of 3.
         */
        private int total_page;

        public java.util.List<List> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    /**
     * One record in Data.list; its img_url_list is a single String here, not a list.
     */
    public class List {
        private String city;
        private int company_id;
        private int id;
        private String img_url_list;
        private int nh_goods_id;
        private int page_type;
        private String product_feature;
        private String product_name;
        private String province;
        private int read_num;
        /**
         * Typed as Object, so it holds whatever value was set, and readers must check its runtime
         * type before treating it as a number or as text.
         */
        private Object retail_price;
        private java.util.List<String> specification_remarks;

        public String getCity() {
            return city;
        }

        public int getCompany_id() {
            return company_id;
        }

        public int getId() {
            return id;
        }

        public String getImg_url_list() {
            return img_url_list;
        }

        public int getNh_goods_id() {
            return nh_goods_id;
        }

        public int getPage_type() {
            return page_type;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProvince() {
            return province;
        }

        public int getRead_num() {
            return read_num;
        }

        public Object getRetail_price() {
            return retail_price;
        }

        public java.util.List<String> getSpecification_remarks() {
            return specification_remarks;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url_list(String img_url_list) {
            this.img_url_list = img_url_list;
        }

        public void setNh_goods_id(int nh_goods_id) {
            this.nh_goods_id = nh_goods_id;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public void setProduct_feature(String product_feature) {
            this.product_feature = product_feature;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public void setRetail_price(Object retail_price) {
            this.retail_price = retail_price;
        }

        public void setSpecification_remarks(java.util.List<String> specification_remarks) {
            this.specification_remarks = specification_remarks;
        }
    }
}

/*
 * Holds a page of exhibition goods: a status code, a message, and a Data object whose data list
 * carries one Data2 per product with booth, company, exhibition type, image and price fields.
 * Values enter only through the setters and come back unchanged through the getters, and nothing
 * is computed or checked. Data and Data2 are inner, non-static classes, so code that builds them
 * by hand needs an enclosing instance, as in resp.new Data().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhGoodsResp {

    /**
     * Status code kept exactly as given. Unlike ExhJoinListResp and ExhListResp, this class has no
     * isOk helper, so callers compare the value themselves.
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
         * Page count stored beside the list; the class does not relate it to the size of data.
         */
        private int total_page;
        /**
         * Package-private rather than private like its neighbours, so classes in this package can
         * read it without the getter. It stays null until setData is called.
         */
        List<Data2> data;

        public List<Data2> getData() {
            return data;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setData(List<Data2> data) {
            this.data = data;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }


    public class Data2 {

        private String booth;
        private int company_id;
        private String company_name;
        private String company_tel;
        /**
         * Holds several type names per product next to the single exhibition_type_name string; the
         * class keeps both as given and does not tie one to the other.
         */
        private List<String> exhibition_type_list;
        private String exhibition_type_name;
        private int id;
        private String img_url;
        private String product_feature;
        private String product_name;
        /**
         * Price is held as text rather than a number, so sorting or arithmetic on it needs parsing
         * first.
         */
        private String retail_price;

        public String getBooth() {
            return booth;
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

        public List<String> getExhibition_type_list() {
            return exhibition_type_list;
        }

        public String getExhibition_type_name() {
            return exhibition_type_name;
        }

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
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

        public void setBooth(String booth) {
            this.booth = booth;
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

        public void setExhibition_type_list(List<String> exhibition_type_list) {
            this.exhibition_type_list = exhibition_type_list;
        }

        public void setExhibition_type_name(String exhibition_type_name) {
            this.exhibition_type_name = exhibition_type_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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
    }
}

/*
 * Holds a second shape of goods-detail response: code and message plus a Data node with one
 * Goods_info, a shop_customer flag and an image list. Goods_info is a flat record whose fields
 * keep their double-underscore names as they stand. Unlike the inner classes in the neighbouring
 * response types, Data and Goods_info are static nested classes, so they can be created without a
 * GetShopGoodsDetailResp2 instance and hold no reference to one.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetShopGoodsDetailResp2 {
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

    /**
     * Each setter only assigns; no value is validated or normalised on the way in.
     */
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
     * Static, so new GetShopGoodsDetailResp2.Data() works directly without an outer object.
     */
    public static class Data {
        private Goods_info goods_info;
        /**
         * Primitive boolean, so it reads false until set; its getter follows the isShop_customer
         * form rather than getShop_customer.
         */
        private boolean shop_customer;


        /**
         * The image list is stored in goods_slide_img, but its accessors are named
         * getGoods_img_list and setGoods_img_list. Code that maps by field name sees
         * goods_slide_img, while code that maps by bean property sees goods_img_list.
         */
        private List<String> goods_slide_img;

        public List<String> getGoods_img_list() {
            return goods_slide_img;
        }

        public Goods_info getGoods_info() {
            return goods_info;
        }

        public void setGoods_img_list(List<String> goods_slide_img) {
            this.goods_slide_img = goods_slide_img;
        }

        public void setGoods_info(Goods_info goods_info) {
            this.goods_info = goods_info;
        }

        public boolean isShop_customer() {
            return shop_customer;
        }

        public void setShop_customer(boolean shop_customer) {
            this.shop_customer = shop_customer;
        }

    }

    /**
     * Static nested class, creatable on its own. The int ids default to 0 when absent, so 0 is
     * also what an unset id reads as.
     */
    public static class Goods_info {
        private int biz_id;
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods__sub_title;
        private String goods_spec__goods_model_name;
        private String goods_spec__spec_ids;
        private String goods_spec__spec_img_url;
        private String goods_spec__spec_names;
        private int goods_spec_id;
        /**
         * Market and sale prices are typed Object, so their runtime type is whatever was stored;
         * check it before treating either one as a number.
         */
        private Object spec_price__market_price;
        private Object spec_price__sale_price;
        /**
         * Primitive int, so a stock of 0 and a stock never set both read 0.
         */
        private int spec_price__stock;
        private int spec_price_id;

        public int getBiz_id() {
            return biz_id;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public String getGoods__sub_title() {
            return goods__sub_title;
        }

        public String getGoods_spec__goods_model_name() {
            return goods_spec__goods_model_name;
        }

        public String getGoods_spec__spec_ids() {
            return goods_spec__spec_ids;
        }

        public String getGoods_spec__spec_img_url() {
            return goods_spec__spec_img_url;
        }

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public int getGoods_spec_id() {
            return goods_spec_id;
        }

        public Object getSpec_price__market_price() {
            return spec_price__market_price;
        }

        public Object getSpec_price__sale_price() {
            return spec_price__sale_price;
        }

        public int getSpec_price__stock() {
            return spec_price__stock;
        }

        public int getSpec_price_id() {
            return spec_price_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }

        public void setGoods__sub_title(String goods__sub_title) {
            this.goods__sub_title = goods__sub_title;
        }

        public void setGoods_spec__goods_model_name(String goods_spec__goods_model_name) {
            this.goods_spec__goods_model_name = goods_spec__goods_model_name;
        }

        public void setGoods_spec__spec_ids(String goods_spec__spec_ids) {
            this.goods_spec__spec_ids = goods_spec__spec_ids;
        }

        public void setGoods_spec__spec_img_url(String goods_spec__spec_img_url) {
            this.goods_spec__spec_img_url = goods_spec__spec_img_url;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public void setGoods_spec_id(int goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }

        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }

        public void setSpec_price__sale_price(Object spec_price__sale_price) {
            this.spec_price__sale_price = spec_price__sale_price;
        }

        public void setSpec_price__stock(int spec_price__stock) {
            this.spec_price__stock = spec_price__stock;
        }

        public void setSpec_price_id(int spec_price_id) {
            this.spec_price_id = spec_price_id;
        }
    }
}

/*
 * Holds a parsed goods-list response whose outer object has a code and one Data object. Data in
 * turn carries its own code, a List of Data2 rows and the counters draw, recordsFiltered and
 * recordsTotal. Data2 is a flat row of goods, brand, sales and price fields. All classes are plain
 * getter and setter holders with no logic and no selection flag.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllIndexGoodsResp {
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

    public class Data{
        /**
         * A second code, separate from the outer GetStoreAllIndexGoodsResp code; the two are set
         * independently and nothing here keeps them equal.
         */
        private int code;
        private List<Data2> data;
        private int draw;
        /**
         * Stored as given; nothing here checks that recordsFiltered is at most recordsTotal or
         * that either matches data.size().
         */
        private int recordsFiltered;
        private int recordsTotal;

        public int getCode() {
            return code;
        }
        public List<Data2> getData() {
            return data;
        }
        public int getDraw() {
            return draw;
        }
        public int getRecordsFiltered() {
            return recordsFiltered;
        }
        public int getRecordsTotal() {
            return recordsTotal;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public void setData(List<Data2> data) {
            this.data = data;
        }
        public void setDraw(int draw) {
            this.draw = draw;
        }
        public void setRecordsFiltered(int recordsFiltered) {
            this.recordsFiltered = recordsFiltered;
        }
        public void setRecordsTotal(int recordsTotal) {
            this.recordsTotal = recordsTotal;
        }
    }

    /**
     * A non-static inner class, so rows are created as resp.new Data2(); unlike the entry classes
     * in the other goods responses, it has no isSelected flag.
     */
    public class Data2{
        private int customer_info__biz_id;
        private int goods__biz_id;
        private String goods__brand__brand_name;
        private int goods__brand_id;
        private String goods__goods_name;
        private int goods__sales;
        private String goods__showcase_img_url;
        /**
         * Typed Object, so callers must check the runtime type before treating it as a number.
         */
        private Object spec_price__market_price;
        /**
         * An int that defaults to 0 when unset, as do goods__biz_id, goods__brand_id and
         * goods__sales.
         */
        private int spec_price_id;

        public int getCustomer_info__biz_id() {
            return customer_info__biz_id;
        }
        public int getGoods__biz_id() {
            return goods__biz_id;
        }
        public String getGoods__brand__brand_name() {
            return goods__brand__brand_name;
        }
        public int getGoods__brand_id() {
            return goods__brand_id;
        }
        public String getGoods__goods_name() {
            return goods__goods_name;
        }
        public int getGoods__sales() {
            return goods__sales;
        }
        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }
        public Object getSpec_price__market_price() {
            return spec_price__market_price;
        }
        public int getSpec_price_id() {
            return spec_price_id;
        }
        public void setCustomer_info__biz_id(int customer_info__biz_id) {
            this.customer_info__biz_id = customer_info__biz_id;
        }
        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }
        public void setGoods__brand__brand_name(String goods__brand__brand_name) {
            this.goods__brand__brand_name = goods__brand__brand_name;
        }
        public void setGoods__brand_id(int goods__brand_id) {
            this.goods__brand_id = goods__brand_id;
        }
        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }
        public void setGoods__sales(int goods__sales) {
            this.goods__sales = goods__sales;
        }
        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }
        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }
        public void setSpec_price_id(int spec_price_id) {
            this.spec_price_id = spec_price_id;
        }
    }
}

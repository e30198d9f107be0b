/*
 * Models one page of bonus-redeemable products: a status code, a message and a Data block holding
 * a count and a list of Page_data rows. Each row mixes its own ids and prices with
 * goods__-prefixed fields that describe the linked goods. Accessors store or return values
 * unchanged, with no checks.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class BonusProductListResp {
    /**
     * One product row. biz_id and goods__biz_id are separate fields, and nothing here keeps them
     * equal.
     */
    public class Page_data {
        private int biz_id;
        /**
         * bonus_price is an int while price is a float. A float keeps only about 7 significant
         * digits, so 12345.67 is stored as 12345.669921875 and sums drift; convert before doing
         * arithmetic.
         */
        private int bonus_price;
        private float price;
        private int is_self;
        private int goods_spec_time_id;
        private String goods__goods_name;
        private String goods__sub_title;
        private String goods__showcase_img_url;
        /**
         * Reads 0 when never set, so an absent stock and a stock of zero look the same.
         */
        private int bonus_stock;
        private int goods__biz_id;

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public int getBonus_price() {
            return bonus_price;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }

        public String getGoods__sub_title() {
            return goods__sub_title;
        }

        public void setGoods__sub_title(String goods__sub_title) {
            this.goods__sub_title = goods__sub_title;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public int getBonus_stock() {
            return bonus_stock;
        }

        public void setBonus_stock(int bonus_stock) {
            this.bonus_stock = bonus_stock;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }
    }

    /**
     * count is stored apart from page_data and is not derived from its size; page_data stays null
     * until set.
     */
    public class Data {
        private int count;
        private List<Page_data> page_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Page_data> getPage_data() {
            return page_data;
        }

        public void setPage_data(List<Page_data> page_data) {
            this.page_data = page_data;
        }
    }

    /**
     * Status fields: code reads 0 and message reads null when never set.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so chained getData().getPage_data() calls need a null check.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}

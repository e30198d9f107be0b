/*
 * Maps a page of recommended goods: the Data block holds the goods rows and a total_qty reported
 * by the reply. Each row gives id, name, sales, price, shop channel and showcase image, plus a
 * stock count.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class HomeRecommendedForYouGoodsBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<Rec_foru_goods_list> rec_foru_goods_list;
        /**
         * Taken from the reply, not counted from the list, so it can differ from the list's size.
         */
        private int total_qty;

        public List<Rec_foru_goods_list> getRec_foru_goods_list() {
            return rec_foru_goods_list;
        }

        public int getTotal_qty() {
            return total_qty;
        }
    }

    public class Rec_foru_goods_list {

        private int biz_id;
        private String goods_name;
        private int sales;
        /**
         * Object, so a number arrives as a Double and text as a String; callers must check which
         * before display.
         */
        private Object sales_price;
        /**
         * An int code with its text in shop_ch_name; a missing key reads as 0.
         */
        private int shop_ch;
        private String shop_ch_name;
        private String showcase_img_url;
        /** -1 when sold out. */
        private int stock;

        public int getBiz_id() {
            return biz_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getSales() {
            return sales;
        }

        public int getStock() {
            return stock;
        }

        public Object getSales_price() {
            return sales_price;
        }

        public int getShop_ch() {
            return shop_ch;
        }

        public String getShop_ch_name() {
            return shop_ch_name;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }
    }
}

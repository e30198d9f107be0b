/*
 * Reply of the browsing history: code, message and data. Data holds user_trails_list, one entry
 * per date string. Each entry lists the goods viewed on that date, with their prices. For example,
 * a history spanning two days gives two User_trails_list entries, each with its own goods list.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class BrowsingHistoryResp {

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
     * The outer data object; its only content is the per-date list.
     */
    public class Data {

        private List<User_trails_list> user_trails_list;

        public List<User_trails_list> getUser_trails_list() {
            return user_trails_list;
        }
    }

    /**
     * One group of the history: a date string and the goods under it.
     */
    public class User_trails_list {

        private List<Data> data;
        private String date;

        public List<Data> getData() {
            return data;
        }

        public String getDate() {
            return date;
        }

        /**
         * This Data is a separate class from BrowsingHistoryResp.Data. Inside User_trails_list,
         * the name Data means this one.
         */
        public class Data {

            /**
             * The double underscores are part of the key names, so these goods__ fields must keep
             * that spelling.
             */
            private int goods__biz_id;
            private String goods__goods_name;
            private int goods__mod_type;
            private String goods__showcase_img_url;
            private int goods_id;
            /**
             * Its getter is named getIs_favor, not isIs_favor as in the other replies.
             */
            private boolean is_favor;
            private int mini_qty;
            /**
             * A list of per-area prices, each an area_price_name with a nahuo_price. It is
             * separate from the single sale_price.
             */
            private List<Price> price;
            private double sale_price;
            private int shop_ch;
            private String shop_ch_name;

            public int getGoods__biz_id() {
                return goods__biz_id;
            }

            public String getGoods__goods_name() {
                return goods__goods_name;
            }

            public int getGoods__mod_type() {
                return goods__mod_type;
            }

            public String getGoods__showcase_img_url() {
                return goods__showcase_img_url;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public boolean getIs_favor() {
                return is_favor;
            }

            public int getMini_qty() {
                return mini_qty;
            }

            public List<Price> getPrice() {
                return price;
            }

            public double getSale_price() {
                return sale_price;
            }

            public int getShop_ch() {
                return shop_ch;
            }

            public String getShop_ch_name() {
                return shop_ch_name;
            }
        }
    }

    public class Price {

        private String area_price_name;
        private double nahuo_price;

        public String getArea_price_name() {
            return area_price_name;
        }

        public double getNahuo_price() {
            return nahuo_price;
        }
    }
}

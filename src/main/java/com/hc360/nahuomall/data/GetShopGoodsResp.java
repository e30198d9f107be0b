/*
 * Reply of a shop's goods: code and data. Data carries the goods list, total_qty, the sort choices
 * in order_by_com and a single val in order_by_info. Each sort group has a name and options, and
 * each option is a text with an int val.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetShopGoodsResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Each group lists its options as a text paired with an int val.
         */
        private List<Order_by_com> order_by_com;
        /**
         * Holds only one int val.
         */
        private Order_by_info order_by_info;
        private List<Shop_goods_list> shop_goods_list;
        private int total_qty;

        public List<Order_by_com> getOrder_by_com() {
            return order_by_com;
        }

        public Order_by_info getOrder_by_info() {
            return order_by_info;
        }

        public List<Shop_goods_list> getShop_goods_list() {
            return shop_goods_list;
        }

        public int getTotal_qty() {
            return total_qty;
        }
    }

    public class Order_by_com {

        private String name;
        private List<Option> option;

        public String getName() {
            return name;
        }

        public List<Option> getOption() {
            return option;
        }
    }

    public class Option {

        private String text;
        private int val;

        public String getText() {
            return text;
        }

        public int getVal() {
            return val;
        }
    }

    public class Order_by_info {

        private int val;

        public int getVal() {
            return val;
        }
    }

    /**
     * One goods entry: biz_id, name, sales count, image url and a price whose type is not fixed.
     */
    public class Shop_goods_list {

        private int biz_id;
        private String goods_name;
        private int sales;
        /**
         * Typed as Object, so a caller must check its runtime type before using it as a number or
         * as text.
         */
        private Object sales_price;
        private String showcase_img_url;

        public int getBiz_id() {
            return biz_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getSales() {
            return sales;
        }

        public Object getSales_price() {
            return sales_price;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }
    }
}

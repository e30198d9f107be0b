/*
 * Holds a cart listing reply: an int code, a message string and a Data object whose list holds one
 * Goods_item_list per cart line. Each line keeps its id, chosen spec, quantity limits, stock, sale
 * flag and prices. price is stored as whatever object was set. getPrice() turns a Double into a
 * rounded Integer on every read and leaves other types untouched.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ShopCartResp {

    public class Goods_item_list {
        private int goods_id;

        private int goods_qty;

        private int goods_spec_id;

        private String goods_spec_val;

        private int is_self;

        private int mini_qty;

        private int multiple_qty;

        private String name;

        private boolean on_sale;

        /**
         * A primitive double that is returned unrounded, unlike price; it reads 0.0 when not set.
         */
        private double original_price;

        /**
         * Kept as Object so it can hold any numeric or text form; setPrice stores it unchanged,
         * and rounding happens only on read.
         */
        private Object price;

        private int stock;

        private String thumb_url;

        public int getGoods_id() {
            return this.goods_id;
        }
        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_qty() {
            return this.goods_qty;
        }
        public void setGoods_qty(int goods_qty) {
            this.goods_qty = goods_qty;
        }

        public int getGoods_spec_id() {
            return this.goods_spec_id;
        }
        public void setGoods_spec_id(int goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }

        public String getGoods_spec_val() {
            return this.goods_spec_val;
        }
        public void setGoods_spec_val(String goods_spec_val) {
            this.goods_spec_val = goods_spec_val;
        }

        public int getIs_self() {
            return this.is_self;
        }
        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getMini_qty() {
            return this.mini_qty;
        }
        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public int getMultiple_qty() {
            return this.multiple_qty;
        }
        public void setMultiple_qty(int multiple_qty) {
            this.multiple_qty = multiple_qty;
        }

        public String getName() {
            return this.name;
        }
        public void setName(String name) {
            this.name = name;
        }

        /**
         * This boolean accessor uses the get prefix rather than is, so callers and bean-style
         * lookups must use getOn_sale.
         */
        public boolean getOn_sale() {
            return this.on_sale;
        }
        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public double getOriginal_price() {
            return this.original_price;
        }
        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        /**
         * Rounds only when the stored value is a Double. Math.round adds one half and floors, so
         * 12.5 gives 13, 12.49 gives 12 and -0.5 gives 0; the resulting long is then narrowed to
         * int and boxed. An Integer, String or other object is returned as is, and null fails the
         * instanceof test and comes back as null. The field itself keeps the original Double. A
         * rounded long outside int range keeps only its low 32 bits after the cast.
         */
        public Object getPrice() {

            if (this.price instanceof Double)
            {
                return (int)Math.round((double)this.price);
            }

            return this.price;
        }
        public void setPrice(Object price) {

            this.price = price;
        }

        public int getStock() {
            return this.stock;
        }
        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getThumb_url() {
            return this.thumb_url;
        }
        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

    }

    /**
     * goods_item_list stays null until set, so callers must check for null as well as for an empty
     * list.
     */
    public class Data {
        private List<Goods_item_list> goods_item_list;

        public List<Goods_item_list> getGoods_item_list() {
            return this.goods_item_list;
        }
        public void setGoods_item_list(List<Goods_item_list> goods_item_list) {
            this.goods_item_list = goods_item_list;
        }

    }
    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public Data getData() {
        return data;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

}

/*
 * Holds one card's details as plain mutable objects. The outer CardInfoResp has an int code, a
 * message string and one Data. Data carries the card's text, counters, flags, timestamp strings,
 * two float costs and a list of Goods_list entries. Nothing here checks or converts values: each
 * setter stores what it is given and each getter returns it unchanged. Data and Goods_list are
 * inner (non-static) classes, so an instance of either can only be created through an existing
 * CardInfoResp, for example resp.new Data().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CardInfoResp {
    /**
     * Stays 0 until setCode is called; this class gives no meaning to any code value.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so calling getData().getTitle() on a fresh object throws
     * NullPointerException.
     */
    private Data data;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    /**
     * Not static, so each Data holds a hidden reference to the CardInfoResp that created it. It
     * cannot be built with a bare new Data() from outside that instance, and it keeps the outer
     * object reachable for as long as it lives.
     */
    public class Data {

        private int biz_id;
        /**
         * Kept apart from biz_id; nothing in this class ties the two values together.
         */
        private int card__biz_id;
        private String _abstract;
        private String card_type;
        private String title;
        private String sub_title;
        private String description;
        /**
         * Counters default to 0 and accept any int, including negative values. received_qty and
         * used_qty are never checked against quantity.
         */
        private int received_qty;
        private int used_qty;
        /**
         * The boolean flags are independent fields that start as false. Setting is_used to true
         * does not change is_receive, can_receive or is_expired.
         */
        private boolean is_receive;
        private boolean is_used;
        private int user_status;
        private String user_status_text;
        private boolean can_receive;
        private String card_user_text;
        /**
         * Both timestamps are kept as raw strings with no parsing. Comparing them is left to the
         * caller, and is_expired is not derived from them.
         */
        private String begin_timestamp;
        private String end_timestamp;
        private int quantity;
        /**
         * A float keeps about seven significant digits, so a value such as 0.1 is stored only
         * approximately. Sums of several costs can drift in the last digit.
         */
        private float least_cost;
        private float reduce_cost;
        private boolean is_expired;
        /**
         * The element type is Goods_list, a sibling inner class of CardInfoResp, not a class
         * nested inside Data.
         */
        private List<Goods_list> goods_list;
        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
        public int getBiz_id() {
            return biz_id;
        }

        public void setCard__biz_id(int card__biz_id) {
            this.card__biz_id = card__biz_id;
        }
        public int getCard__biz_id() {
            return card__biz_id;
        }

        public void set_abstract(String _abstract) {
            this._abstract = _abstract;
        }
        public String get_abstract() {
            return _abstract;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }
        public String getCard_type() {
            return card_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }
        public String getSub_title() {
            return sub_title;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        public String getDescription() {
            return description;
        }

        public void setReceived_qty(int received_qty) {
            this.received_qty = received_qty;
        }
        public int getReceived_qty() {
            return received_qty;
        }

        public void setUsed_qty(int used_qty) {
            this.used_qty = used_qty;
        }
        public int getUsed_qty() {
            return used_qty;
        }

        public void setIs_receive(boolean is_receive) {
            this.is_receive = is_receive;
        }
        public boolean isIs_receive() {
            return is_receive;
        }

        public void setIs_used(boolean is_used) {
            this.is_used = is_used;
        }
        public boolean isIs_used() {
            return is_used;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }
        public int getUser_status() {
            return user_status;
        }

        public void setUser_status_text(String user_status_text) {
            this.user_status_text = user_status_text;
        }
        public String getUser_status_text() {
            return user_status_text;
        }

        public void setCan_receive(boolean can_receive) {
            this.can_receive = can_receive;
        }
        public boolean isCan_receive() {
            return can_receive;
        }

        public void setCard_user_text(String card_user_text) {
            this.card_user_text = card_user_text;
        }
        public String getCard_user_text() {
            return card_user_text;
        }

        public void setBegin_timestamp(String begin_timestamp) {
            this.begin_timestamp = begin_timestamp;
        }
        public String getBegin_timestamp() {
            return begin_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }
        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
        public int getQuantity() {
            return quantity;
        }

        public void setLeast_cost(float least_cost) {
            this.least_cost = least_cost;
        }
        public float getLeast_cost() {
            return least_cost;
        }

        public void setReduce_cost(float reduce_cost) {
            this.reduce_cost = reduce_cost;
        }
        public float getReduce_cost() {
            return reduce_cost;
        }

        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }
        public boolean isIs_expired() {
            return is_expired;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getGoods_list. Null is accepted and is also the starting value.
         */
        public void setGoods_list(List<Goods_list> goods_list) {
            this.goods_list = goods_list;
        }
        public List<Goods_list> getGoods_list() {
            return goods_list;
        }

    }


    /**
     * Also an inner class of CardInfoResp, so each entry needs an outer instance: resp.new
     * Goods_list().
     */
    public class Goods_list {

        private int goods_info__biz_id;
        private String goods_info__goods_name;
        private String goods_info__sub_title;
        private String goods_info__showcase_img_url;
        /**
         * Held as an int rather than a boolean, so its accessor is getIs_self and not an
         * is-prefixed getter; any int value is accepted.
         */
        private int is_self;
        /**
         * Typed as Object, so any value fits. A reader must test it with instanceof, for example
         * against Number or String, before treating it as a price.
         */
        private Object sale_price;
        public void setGoods_info__biz_id(int goods_info__biz_id) {
            this.goods_info__biz_id = goods_info__biz_id;
        }
        public int getGoods_info__biz_id() {
            return goods_info__biz_id;
        }

        public void setGoods_info__goods_name(String goods_info__goods_name) {
            this.goods_info__goods_name = goods_info__goods_name;
        }
        public String getGoods_info__goods_name() {
            return goods_info__goods_name;
        }

        public void setGoods_info__sub_title(String goods_info__sub_title) {
            this.goods_info__sub_title = goods_info__sub_title;
        }
        public String getGoods_info__sub_title() {
            return goods_info__sub_title;
        }

        public void setGoods_info__showcase_img_url(String goods_info__showcase_img_url) {
            this.goods_info__showcase_img_url = goods_info__showcase_img_url;
        }
        public String getGoods_info__showcase_img_url() {
            return goods_info__showcase_img_url;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
        public int getIs_self() {
            return is_self;
        }

        public void setSale_price(Object sale_price) {
            this.sale_price = sale_price;
        }
        public Object getSale_price() {
            return sale_price;
        }

    }

}

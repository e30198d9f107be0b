/*
 * Holds a page of card summaries. CardListResp wraps an int code, a message and one Data, and Data
 * holds a page count, a card count and a list of Card_list entries. Card_list repeats the per-card
 * fields of CardInfoResp.Data without the goods list. It is still a separate type with no shared
 * parent, so code written for one cannot take the other. Every setter stores its argument as given
 * and every getter returns it; no value is checked or computed. Data and Card_list are inner
 * classes, created only through a CardListResp instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CardListResp {

    private int code;
    private String message;
    /**
     * Starts null; check it before reading total_pages or card_list.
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
     * Inner, not static, so it is made with resp.new Data() and keeps a reference to its
     * CardListResp.
     */
    public class Data {

        private int total_pages;
        /**
         * card_qty is a separately stored number and is never compared with card_list.size(), so
         * the two can differ.
         */
        private int card_qty;
        private List<Card_list> card_list;
        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }
        public int getTotal_pages() {
            return total_pages;
        }

        public void setCard_qty(int card_qty) {
            this.card_qty = card_qty;
        }
        public int getCard_qty() {
            return card_qty;
        }

        /**
         * Keeps the given list by reference. A null list is stored as is, so callers looping over
         * getCard_list must handle null.
         */
        public void setCard_list(List<Card_list> card_list) {
            this.card_list = card_list;
        }
        public List<Card_list> getCard_list() {
            return card_list;
        }

    }

    /**
     * An inner class of CardListResp declared beside Data, not inside it; build entries with
     * resp.new Card_list().
     */
    public class Card_list {

        private int biz_id;
        private int card__biz_id;
        private String _abstract;
        private String card_type;
        private String title;
        private String sub_title;
        private String description;
        private int received_qty;
        private int used_qty;
        /**
         * is_receive, is_used, can_receive and is_expired are separate booleans that default to
         * false and are set one by one. None of them is computed from another.
         */
        private boolean is_receive;
        private boolean is_used;
        /**
         * user_status and user_status_text are stored apart and not kept in step; changing one
         * leaves the other untouched.
         */
        private int user_status;
        private String user_status_text;
        private boolean can_receive;
        private String card_user_text;
        /**
         * Timestamps stay as unparsed strings, so any ordering or date check has to happen outside
         * this class.
         */
        private String begin_timestamp;
        private String end_timestamp;
        private int quantity;
        /**
         * Both costs are floats with about seven significant digits. Subtracting them, for example
         * 100f - 0.1f, gives 99.9 only approximately.
         */
        private float least_cost;
        private float reduce_cost;
        private boolean is_expired;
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
        /**
         * The getter is named isIs_expired because the is-prefix for booleans is added to the
         * field name is_expired.
         */
        public boolean isIs_expired() {
            return is_expired;
        }

    }

}

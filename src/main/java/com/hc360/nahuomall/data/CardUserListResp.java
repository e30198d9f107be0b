/*
 * Holds a page of cards tied to a user. CardUserListResp wraps an int code, a message and one
 * Data, whose list holds Card_list entries. Each entry uses card__-prefixed names for card
 * details, plus per-user fields such as create_time, the status flags and user_status_text. It
 * also adds date-type and term integers that the other card classes lack. Every setter stores its
 * argument unchanged and every getter returns it, with no checks. Data and Card_list are inner
 * classes, so both are created through a CardUserListResp instance, such as resp.new Card_list().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CardUserListResp {
    private int code;
    private String message;
    /**
     * Null until setData is called, so a fresh object yields null from getData.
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
     * Same shape as CardListResp.Data but a distinct type. Its list holds this file's Card_list,
     * so the lists of the two responses are not interchangeable.
     */
    public class Data {

        private int total_pages;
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
         * Stores the list reference, not a copy; null is kept and returned as null.
         */
        public void setCard_list(List<Card_list> card_list) {
            this.card_list = card_list;
        }
        public List<Card_list> getCard_list() {
            return card_list;
        }

    }


    /**
     * An inner, non-static class that keeps a reference to its enclosing CardUserListResp.
     */
    public class Card_list {

        /**
         * create_time is an unparsed string, like the begin and end timestamps below.
         */
        private String create_time;
        private int card__biz_id;
        private String card__abstract;
        private String card__card_type;
        private String card__title;
        private String card__sub_title;
        private String card__description;
        private boolean can_receive;
        private boolean is_receive;
        private int card__received_qty;
        private int card__used_qty;
        /**
         * is_used and used are two independent booleans with separate accessors. Setting one
         * leaves the other false unless it is set too.
         */
        private boolean is_used;
        private int user_status;
        private boolean used;

        /**
         * This getter can read card_user_text even though the field is declared further down,
         * because field order inside a Java class does not limit access from methods.
         */
        public String getCard_user_text() {
            return card_user_text;
        }

        public void setCard_user_text(String card_user_text) {
            this.card_user_text = card_user_text;
        }

        private String card_user_text;
        private String user_status_text;
        private boolean is_expired;
        /**
         * card__date_type, card__fixed_term and card__fixed_begin_term are plain ints with no link
         * to each other or to the timestamps. Nothing here selects which of them applies.
         */
        private int card__date_type;
        private String card__begin_timestamp;
        private String card__end_timestamp;
        private int card__fixed_term;
        private int card__fixed_begin_term;
        private int card__quantity;
        private int biz_id;
        /**
         * card__least_cost is an int while card__reduce_cost is a float. A fractional amount must
         * be cast to fit, and (int) 99.5f truncates to 99. In getCard__least_cost() -
         * getCard__reduce_cost() the int is widened, so 100 - 10.5f gives 89.5f.
         */
        private int card__least_cost;
        private float card__reduce_cost;

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setCard__biz_id(int card__biz_id) {
            this.card__biz_id = card__biz_id;
        }
        public int getCard__biz_id() {
            return card__biz_id;
        }

        public void setCard__abstract(String card__abstract) {
            this.card__abstract = card__abstract;
        }
        public String getCard__abstract() {
            return card__abstract;
        }

        public void setCard__card_type(String card__card_type) {
            this.card__card_type = card__card_type;
        }
        public String getCard__card_type() {
            return card__card_type;
        }

        public void setCard__title(String card__title) {
            this.card__title = card__title;
        }
        public String getCard__title() {
            return card__title;
        }

        public void setCard__sub_title(String card__sub_title) {
            this.card__sub_title = card__sub_title;
        }
        public String getCard__sub_title() {
            return card__sub_title;
        }

        public void setCard__description(String card__description) {
            this.card__description = card__description;
        }
        public String getCard__description() {
            return card__description;
        }

        public void setCan_receive(boolean can_receive) {
            this.can_receive = can_receive;
        }
        public boolean isCan_receive() {
            return can_receive;
        }

        public void setIs_receive(boolean is_receive) {
            this.is_receive = is_receive;
        }
        public boolean isIs_receive() {
            return is_receive;
        }

        public void setCard__received_qty(int card__received_qty) {
            this.card__received_qty = card__received_qty;
        }
        public int getCard__received_qty() {
            return card__received_qty;
        }

        public void setCard__used_qty(int card__used_qty) {
            this.card__used_qty = card__used_qty;
        }
        public int getCard__used_qty() {
            return card__used_qty;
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

        public void setUsed(boolean used) {
            this.used = used;
        }
        public boolean isUsed() {
            return used;
        }

        public void setUser_status_text(String user_status_text) {
            this.user_status_text = user_status_text;
        }
        public String getUser_status_text() {
            return user_status_text;
        }

        /**
         * A stored flag only; it is not computed from card__end_timestamp.
         */
        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }
        public boolean isIs_expired() {
            return is_expired;
        }

        public void setCard__date_type(int card__date_type) {
            this.card__date_type = card__date_type;
        }
        public int getCard__date_type() {
            return card__date_type;
        }

        public void setCard__begin_timestamp(String card__begin_timestamp) {
            this.card__begin_timestamp = card__begin_timestamp;
        }
        public String getCard__begin_timestamp() {
            return card__begin_timestamp;
        }

        public void setCard__end_timestamp(String card__end_timestamp) {
            this.card__end_timestamp = card__end_timestamp;
        }
        public String getCard__end_timestamp() {
            return card__end_timestamp;
        }

        public void setCard__fixed_term(int card__fixed_term) {
            this.card__fixed_term = card__fixed_term;
        }
        public int getCard__fixed_term() {
            return card__fixed_term;
        }

        public void setCard__fixed_begin_term(int card__fixed_begin_term) {
            this.card__fixed_begin_term = card__fixed_begin_term;
        }
        public int getCard__fixed_begin_term() {
            return card__fixed_begin_term;
        }

        public void setCard__quantity(int card__quantity) {
            this.card__quantity = card__quantity;
        }
        public int getCard__quantity() {
            return card__quantity;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
        public int getBiz_id() {
            return biz_id;
        }

        public void setCard__least_cost(int card__least_cost) {
            this.card__least_cost = card__least_cost;
        }
        public int getCard__least_cost() {
            return card__least_cost;
        }

        /**
         * Unlike setCard__least_cost, this takes a float, so passing 10.5f keeps the fraction.
         */
        public void setCard__reduce_cost(float card__reduce_cost) {
            this.card__reduce_cost = card__reduce_cost;
        }
        public float getCard__reduce_cost() {
            return card__reduce_cost;
        }

    }

}

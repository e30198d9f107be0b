/*
 * Holds one parsed response as plain fields: a status code, a message and a nested Data object.
 * Data groups one S_k_active_info and two item lists, typed S_k_goods_hot_list and S_k_goods_list.
 * Every member is a getter or a setter that stores or returns the field as it is, with two
 * exceptions in each item class. The price getters turn a Double into a rounded int and pass any
 * other value through. Nothing here checks, validates or links the values, so callers must handle
 * unset fields: null for objects and lists, 0 or false for primitives.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class SecondKillResp {

    /**
     * Status number copied from the response; nothing here compares it to a success value, so
     * callers must decide which codes to accept.
     */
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
     * Non-static inner class, so creating one in code needs an enclosing response, as in resp.new
     * Data(); the same holds for the three item classes below.
     */
    public class Data {
        private S_k_active_info s_k_active_info;
        /**
         * Hot items and plain items use two separate classes with the same field names, but
         * kill_start_time and kill_end_time are typed differently in each, so the elements cannot
         * be treated as one type.
         */
        private List<S_k_goods_hot_list> s_k_goods_hot_list;
        /**
         * Either list stays null when the key is absent or never set; the setters store the
         * caller's list reference, so later changes to that list show through the getter.
         */
        private List<S_k_goods_list> s_k_goods_list;

        public S_k_active_info getS_k_active_info() {
            return s_k_active_info;
        }

        public List<S_k_goods_hot_list> getS_k_goods_hot_list() {
            return s_k_goods_hot_list;
        }

        public List<S_k_goods_list> getS_k_goods_list() {
            return s_k_goods_list;
        }

        public void setS_k_active_info(S_k_active_info s_k_active_info) {
            this.s_k_active_info = s_k_active_info;
        }

        public void setS_k_goods_hot_list(List<S_k_goods_hot_list> s_k_goods_hot_list) {
            this.s_k_goods_hot_list = s_k_goods_hot_list;
        }

        public void setS_k_goods_list(List<S_k_goods_list> s_k_goods_list) {
            this.s_k_goods_list = s_k_goods_list;
        }
    }
    
    /**
     * Flat holder for the activity header; every accessor stores or returns its field with no
     * conversion.
     */
    public class S_k_active_info{
        private int biz_id;
        private int id;
        /**
         * Read through getIs_kill rather than an is-prefixed getter; it stays false until set.
         */
        private boolean is_kill;
        private String kill_img;
        private String kill_name;
        private String title_img;

        public int getBiz_id() {
            return biz_id;
        }

        public int getId() {
            return id;
        }

        public boolean getIs_kill() {
            return is_kill;
        }

        public String getKill_img() {
            return kill_img;
        }

        public String getKill_name() {
            return kill_name;
        }

        public String getTitle_img() {
            return title_img;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_kill(boolean is_kill) {
            this.is_kill = is_kill;
        }

        public void setKill_img(String kill_img) {
            this.kill_img = kill_img;
        }

        public void setKill_name(String kill_name) {
            this.kill_name = kill_name;
        }

        public void setTitle_img(String title_img) {
            this.title_img = title_img;
        }
    }
    /**
     * Each instance is one element of the hot list despite the plural-looking name.
     */
    public class S_k_goods_hot_list{
        private int biz_id;
        /**
         * Kept as a separate value from biz_id; the double-underscore names are used as they stand
         * and are not split into nested objects.
         */
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods__showcase_img_url;
        /**
         * Typed Object so a number, text or null can be stored unchanged; only the getter
         * normalises it.
         */
        private Object goods_spec_time__sale_price;
        private int goods_spec_time_id;
        private int idx;
        private boolean is_kill;
        private int is_self;
        /**
         * Both activity times are Object here but int in S_k_goods_list, so a value that does not
         * fit an int can be held here unchanged.
         */
        private Object kill_end_time;
        private int kill_limit_num;
        private Object kill_price;
        private Object kill_start_time;
        private int kill_stock;
        private String name;
        /**
         * Stored apart from kill_stock and kill_limit_num; no code here keeps now_kill_stock
         * within kill_stock.
         */
        private int now_kill_stock;

        public int getBiz_id() {
            return biz_id;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        /**
         * A Double goes through Math.round and is cast to int, returning a boxed Integer: 19.5
         * becomes 20, 19.4 becomes 19 and -2.5 becomes -2. Math.round gives a long, so a value
         * outside the int range wraps when cast. Integer, String or null values come back
         * untouched, so callers still have to check the type.
         */
        public Object getGoods_spec_time__sale_price() {
            if (goods_spec_time__sale_price instanceof Double)
                return (int) Math.round((double) goods_spec_time__sale_price);
            else
                return goods_spec_time__sale_price;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        public int getIdx() {
            return idx;
        }

        public boolean getIs_kill() {
            return is_kill;
        }

        public int getIs_self() {
            return is_self;
        }

        public Object getKill_end_time() {
            return kill_end_time;
        }

        public int getKill_limit_num() {
            return kill_limit_num;
        }

        /**
         * Same rule as the sale price: a Double 9.9 is returned as Integer 10, and every other
         * type or null is passed through as stored.
         */
        public Object getKill_price() {
            if (kill_price instanceof Double)
                return (int) Math.round((double) kill_price);
            else
                return kill_price;
        }

        public Object getKill_start_time() {
            return kill_start_time;
        }

        public int getKill_stock() {
            return kill_stock;
        }

        public String getName() {
            return name;
        }

        public int getNow_kill_stock() {
            return now_kill_stock;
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

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        /**
         * Stores the raw value; the rounding happens only on each read, so the field keeps any
         * fraction.
         */
        public void setGoods_spec_time__sale_price(Object goods_spec_time__sale_price) {
            this.goods_spec_time__sale_price = goods_spec_time__sale_price;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setIs_kill(boolean is_kill) {
            this.is_kill = is_kill;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setKill_end_time(Object kill_end_time) {
            this.kill_end_time = kill_end_time;
        }

        public void setKill_limit_num(int kill_limit_num) {
            this.kill_limit_num = kill_limit_num;
        }

        public void setKill_price(Object kill_price) {
            this.kill_price = kill_price;
        }

        public void setKill_start_time(Object kill_start_time) {
            this.kill_start_time = kill_start_time;
        }

        public void setKill_stock(int kill_stock) {
            this.kill_stock = kill_stock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNow_kill_stock(int now_kill_stock) {
            this.now_kill_stock = now_kill_stock;
        }
    }

    /**
     * Element of the plain goods list; it matches S_k_goods_hot_list except that its times are
     * ints, so a missing time reads as 0 rather than null.
     */
    public class S_k_goods_list{
        private int biz_id;
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods__showcase_img_url;
        private Object goods_spec_time__sale_price;
        private int goods_spec_time_id;
        private int idx;
        private boolean is_kill;
        private int is_self;
        /**
         * Plain int, so an unset end time is 0 and cannot be told apart from an explicit 0.
         */
        private int kill_end_time;
        private int kill_limit_num;
        private Object kill_price;
        private int kill_start_time;
        private int kill_stock;
        private String name;
        private int now_kill_stock;

        public int getBiz_id() {
            return biz_id;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        /**
         * A Double rounds half up to an int, for example 5.5 to 6; anything else, including null,
         * is returned as stored.
         */
        public Object getGoods_spec_time__sale_price() {
            if (goods_spec_time__sale_price instanceof Double)
                return (int) Math.round((double) goods_spec_time__sale_price);
            else
                return goods_spec_time__sale_price;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        public int getIdx() {
            return idx;
        }

        public boolean getIs_kill() {
            return is_kill;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getKill_end_time() {
            return kill_end_time;
        }

        public int getKill_limit_num() {
            return kill_limit_num;
        }

        /**
         * Same rounding as above: 0.4 becomes 0 and 0.5 becomes 1.
         */
        public Object getKill_price() {
            if (kill_price instanceof Double)
                return (int) Math.round((double) kill_price);
            else
                return kill_price;
        }

        public int getKill_start_time() {
            return kill_start_time;
        }

        public int getKill_stock() {
            return kill_stock;
        }

        public String getName() {
            return name;
        }

        public int getNow_kill_stock() {
            return now_kill_stock;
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

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public void setGoods_spec_time__sale_price(Object goods_spec_time__sale_price) {
            this.goods_spec_time__sale_price = goods_spec_time__sale_price;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setIs_kill(boolean is_kill) {
            this.is_kill = is_kill;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setKill_end_time(int kill_end_time) {
            this.kill_end_time = kill_end_time;
        }

        public void setKill_limit_num(int kill_limit_num) {
            this.kill_limit_num = kill_limit_num;
        }

        public void setKill_price(Object kill_price) {
            this.kill_price = kill_price;
        }

        /**
         * Takes an int, unlike the Object setter in the hot-list class.
         */
        public void setKill_start_time(int kill_start_time) {
            this.kill_start_time = kill_start_time;
        }

        public void setKill_stock(int kill_stock) {
            this.kill_stock = kill_stock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNow_kill_stock(int now_kill_stock) {
            this.now_kill_stock = now_kill_stock;
        }
    }
    }

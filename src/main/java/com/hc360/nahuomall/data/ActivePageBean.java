/*
 * Holds an activity page response as nested value objects: a top-level code and message around a
 * Data payload. Data carries card lists, hot goods, a brand id, page header info and a list of
 * titled sections. Each section pairs its title info with its own list of goods. Each member is a
 * private field whose get or set accessor stores or returns the value unchanged, with no
 * validation. The nested classes are inner (non-static), so Java code can create one only through
 * an enclosing ActivePageBean instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ActivePageBean {
    /**
     * One goods entry within a titled section. Prices are doubles, so a value such as 0.1 is held
     * only approximately and should be formatted for display, not compared for equality.
     */
    public class Active_goods_list {

        /**
         * Defaults to 0 when never set, so a missing id and an id of 0 read the same.
         */
        private int act_goods_id;
        private double salse_price;
        /**
         * Reads false when never set, the Java default, which can't be told apart from an explicit
         * false.
         */
        private boolean on_sale;
        private String goods_name;
        /**
         * Stored separately from the sale price; nothing here checks that one is not above the
         * other.
         */
        private double minimum_price;
        private String sub_title;
        private String showcase_img_url;
        private int biz_id;
        /**
         * Kept as an int rather than a boolean, so callers compare it to a numeric value; it reads
         * 0 when unset.
         */
        private int is_self;

        public int getAct_goods_id() {
            return act_goods_id;
        }

        public void setAct_goods_id(int act_goods_id) {
            this.act_goods_id = act_goods_id;
        }

        public double getSalse_price() {
            return salse_price;
        }

        public void setSalse_price(double salse_price) {
            this.salse_price = salse_price;
        }

        public boolean isOn_sale() {
            return on_sale;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getMinimum_price() {
            return minimum_price;
        }

        public void setMinimum_price(double minimum_price) {
            this.minimum_price = minimum_price;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }

    /**
     * Payload of the response. Each list getter returns null, not an empty list, until its setter
     * is called, so callers must null-check before iterating.
     */
    public class Data {
        private List<Goods_card_list> goods_card_list;
        private List<Hot_goods_list> hot_goods_list;

        /**
         * Reads 0 when never set, so an absent brand and brand 0 look the same.
         */
        private int brand_id;
        /**
         * Page-level header data; null until setActive_page_info is called.
         */
        private Active_page_info active_page_info;
        /**
         * Ordered page sections. Each element's goods are reached through getActive_goods_list on
         * that element, giving a two-level walk: section first, then goods.
         */
        private List<Active_title_list> active_title_list;

        public List<Goods_card_list> getGoods_card_list() {
            return goods_card_list;
        }

        public void setGoods_card_list(List<Goods_card_list> goods_card_list) {
            this.goods_card_list = goods_card_list;
        }

        public List<Hot_goods_list> getHot_goods_list() {
            return hot_goods_list;
        }

        public void setHot_goods_list(List<Hot_goods_list> hot_goods_list) {
            this.hot_goods_list = hot_goods_list;
        }


        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public Active_page_info getActive_page_info() {
            return active_page_info;
        }

        public void setActive_page_info(Active_page_info active_page_info) {
            this.active_page_info = active_page_info;
        }

        public List<Active_title_list> getActive_title_list() {
            return active_title_list;
        }

        public void setActive_title_list(List<Active_title_list> active_title_list) {
            this.active_title_list = active_title_list;
        }
    }

    /**
     * Declares no fields or accessors, so elements of hot_goods_list expose no values to read.
     */
    public class Hot_goods_list {
    }

    /**
     * One page section: a heading description plus the goods shown under it. Either member stays
     * null until set.
     */
    public class Active_title_list {
        private Active_title_info active_title_info;
        private List<Active_goods_list> active_goods_list;

        public Active_title_info getActive_title_info() {
            return active_title_info;
        }

        public void setActive_title_info(Active_title_info active_title_info) {
            this.active_title_info = active_title_info;
        }

        public List<Active_goods_list> getActive_goods_list() {
            return active_goods_list;
        }

        public void setActive_goods_list(List<Active_goods_list> active_goods_list) {
            this.active_goods_list = active_goods_list;
        }
    }

    /**
     * Page-wide header data. Besides idx, icon, name and biz_id, it carries a banner image, a
     * banner URL and a background style string.
     */
    public class Active_page_info {
        private int idx;
        private String icon;
        private String name;
        private int biz_id;
        /**
         * Held as an int and returned unchanged by its getter; it reads 0 when never set.
         */
        private int type__type_unique;

        private String banner_img; //活动图
        private String banner_url;
        private String bg_style;

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getBg_style() {
            return bg_style;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public int getType__type_unique() {
            return type__type_unique;
        }

        public void setType__type_unique(int type__type_unique) {
            this.type__type_unique = type__type_unique;

        }

        public void setBg_style(String bg_style) {
            this.bg_style = bg_style;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
    }

    /**
     * Heading data for one section: its own idx, name and availability flag, plus URLs for
     * background, button, banner and title. act_goods_id and biz_id appear here as well as on each
     * goods entry, and nothing keeps them in step.
     */
    public class Active_title_info {
        private int idx;
        /**
         * Defaults to false, so a section whose flag was never set reads as unavailable.
         */
        private boolean available;
        private String name;
        private String bg_url;
        private int biz_id;
        private int act_goods_id;
        private int goods__biz_id;
        private int goods_category;
        private String button_url;
        private String banner_img;
        private String title_url;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBg_url() {
            return bg_url;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public int getAct_goods_id() {
            return act_goods_id;
        }

        public void setAct_goods_id(int act_goods_id) {
            this.act_goods_id = act_goods_id;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }

        public int getGoods_category() {
            return goods_category;
        }

        public void setGoods_category(int goods_category) {
            this.goods_category = goods_category;
        }

        public String getButton_url() {
            return button_url;
        }

        public void setButton_url(String button_url) {
            this.button_url = button_url;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getTitle_url() {
            return title_url;
        }

        public void setTitle_url(String title_url) {
            this.title_url = title_url;
        }
    }

    /**
     * One card entry. card_state holds a numeric state, while card_state_name and card_type_name
     * hold display text; nothing here keeps the number and the name consistent.
     */
    public class Goods_card_list {
        /**
         * Typed as Object, so it can hold a number, string, map or null, depending on what was
         * stored. Callers must check the runtime type before casting, or a ClassCastException
         * follows.
         */
        private Object reduce_cost;
        private int card_id;
        private int user_card_id;
        private String cover_img_url;
        private String title;
        private String valid_info;

        private String card_state_name;
        private String card_type_name;
        private int card_state;

        public Object getReduce_cost() {
            return reduce_cost;
        }

        public void setReduce_cost(Object reduce_cost) {
            this.reduce_cost = reduce_cost;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getUser_card_id() {
            return user_card_id;
        }

        public void setUser_card_id(int user_card_id) {
            this.user_card_id = user_card_id;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValid_info() {
            return valid_info;
        }

        public void setValid_info(String valid_info) {
            this.valid_info = valid_info;
        }

        public int getCard_state() {
            return card_state;
        }

        public void setCard_state(int card_state) {
            this.card_state = card_state;
        }

        public String getCard_type_name() {
            return card_type_name;
        }

        public void setCard_type_name(String card_type_name) {
            this.card_type_name = card_type_name;
        }

        public String getCard_state_name() {
            return card_state_name;
        }

        public void setCard_state_name(String card_state_name) {
            this.card_state_name = card_state_name;
        }
    }

    /**
     * Response status code; reads 0 when never set.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so chained calls like getData().getX() need a null check
     * first.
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

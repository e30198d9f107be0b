/*
 * Holds the reply to a store goods detail request: a numeric code, a message and a Data payload
 * that groups a goods record, its category choices, slide images and shop fields. Every member is
 * a stored field reached through a plain getter and setter, and nothing is computed. The nested
 * classes are non-static inner classes, so building one by hand needs an enclosing instance, for
 * example resp.new Data() or resp.new Goods_info().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreGoodsDetailResp {
    /**
     * Left at 0 when nothing sets it, so a missing code cannot be told apart from a code of 0.
     */
    private int code;
    /**
     * Stays null until setData runs, so every read through getData() needs a null check first.
     */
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
     * Payload of the reply. The list fields stay null rather than empty if never set, and each
     * list getter returns the list object it holds, so changes made through it show up here.
     */
    public class Data {
        private String add_friend_code;
        private List<Customer_category> customer_category;
        private int customer_id;
        private List<G_proper_list> g_proper_list;
        private int goods_biz_id;
        private Goods_info goods_info;
        private String goods_qrcode;
        /**
         * Both flags default to false, and their getters add an extra "is" prefix, so the
         * is_up_goods getter is named isIs_up_goods.
         */
        private boolean is_up_goods;
        private boolean on_sale;
        private String shop_id;
        private int shop_master;
        private List<Slide_img_list> slide_img_list;

        public String getAdd_friend_code() {
            return add_friend_code;
        }

        public List<Customer_category> getCustomer_category() {
            return customer_category;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public int getGoods_biz_id() {
            return goods_biz_id;
        }

        public Goods_info getGoods_info() {
            return goods_info;
        }

        public String getGoods_qrcode() {
            return goods_qrcode;
        }

        public String getShop_id() {
            return shop_id;
        }

        public int getShop_master() {
            return shop_master;
        }

        public List<Slide_img_list> getSlide_img_list() {
            return slide_img_list;
        }

        public boolean isIs_up_goods() {
            return is_up_goods;
        }

        public boolean isOn_sale() {
            return on_sale;
        }

        public void setAdd_friend_code(String add_friend_code) {
            this.add_friend_code = add_friend_code;
        }

        public void setCustomer_category(List<Customer_category> customer_category) {
            this.customer_category = customer_category;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public void setGoods_biz_id(int goods_biz_id) {
            this.goods_biz_id = goods_biz_id;
        }

        public void setGoods_info(Goods_info goods_info) {
            this.goods_info = goods_info;
        }

        public void setGoods_qrcode(String goods_qrcode) {
            this.goods_qrcode = goods_qrcode;
        }

        public void setIs_up_goods(boolean is_up_goods) {
            this.is_up_goods = is_up_goods;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_master(int shop_master) {
            this.shop_master = shop_master;
        }

        public void setSlide_img_list(List<Slide_img_list> slide_img_list) {
            this.slide_img_list = slide_img_list;
        }
    }

    /**
     * Goods record inside Data, where the double underscores in field names are kept as written
     * and mirrored in every getter and setter name.
     */
    public class Goods_info {
        private String goods__content;
        private String goods__content_html;
        private boolean goods__deleted;
        private String goods__showcase_img_url;
        private String goods_name;
        /**
         * Defaults to 0 when never set, the same as a real count of zero.
         */
        private int sell_num;
        /**
         * Both prices are typed Object, so a stored value may be an Integer, a Double, a String or
         * null. Callers must check the runtime type before any arithmetic, and, unlike the price
         * getters in GroupActiveResp, no rounding is applied here.
         */
        private Object spec_price__market_price;
        private Object spec_price__sale_price;
        private int spec_price_id;

        public String getGoods__content() {
            return goods__content;
        }

        public String getGoods__content_html() {
            return goods__content_html;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getSell_num() {
            return sell_num;
        }

        public Object getSpec_price__market_price() {
            return spec_price__market_price;
        }

        public Object getSpec_price__sale_price() {
            return spec_price__sale_price;
        }

        public int getSpec_price_id() {
            return spec_price_id;
        }

        public boolean isGoods__deleted() {
            return goods__deleted;
        }

        public void setGoods__content(String goods__content) {
            this.goods__content = goods__content;
        }

        public void setGoods__content_html(String goods__content_html) {
            this.goods__content_html = goods__content_html;
        }

        public void setGoods__deleted(boolean goods__deleted) {
            this.goods__deleted = goods__deleted;
        }

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setSell_num(int sell_num) {
            this.sell_num = sell_num;
        }

        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }

        public void setSpec_price__sale_price(Object spec_price__sale_price) {
            this.spec_price__sale_price = spec_price__sale_price;
        }

        public void setSpec_price_id(int spec_price_id) {
            this.spec_price_id = spec_price_id;
        }
    }

    public class G_proper_list {
    }

    /**
     * Wraps one thumbnail URL string; no check is made on its form or on null.
     */
    public class Slide_img_list {
        private String thumb_url;

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }

    /**
     * isSelected is local state. It starts false on each new instance and changes only through
     * setSelected, so a freshly built list starts with nothing selected.
     */
    public class Customer_category {
        private int biz_id;
        private String category_name;
        private boolean isSelected = false;

        public int getBiz_id() {
            return biz_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}

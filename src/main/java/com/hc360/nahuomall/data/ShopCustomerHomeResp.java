/*
 * Holds a shop home page reply: an int code, a message and a Data object with the shop name, an
 * int template number and three lists for categories, goods and slides. Data's accessors are named
 * differently from its fields. getDefault_category_list reads goods_category, getRandom_goods_list
 * reads customer_goods and getSlice_list reads shop_slides. Customer_shop pairs a name with a
 * Shop_template object, while Data holds the template only as an int. All inner classes are
 * non-static, so instances built with new need an enclosing ShopCustomerHomeResp.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ShopCustomerHomeResp {

    /**
     * Category entry of the same shape as ShopCatListResp.Sub_category_list minus attr_size,
     * including the getCls_icon accessor over the cate_icon field.
     */
    public class Goods_category {
        private int biz_id;

        private String cate_icon;

        private String category_name;

        private int id;

        private int idx;

        public int getBiz_id() {
            return this.biz_id;
        }
        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getCls_icon() {
            return this.cate_icon;
        }
        public void setCls_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }

        public String getCategory_name() {
            return this.category_name;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getId() {
            return this.id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public int getIdx() {
            return this.idx;
        }
        public void setIdx(int idx) {
            this.idx = idx;
        }

    }


    /**
     * Pairs a shop name with its template. getShop_template is public but returns the private
     * Shop_template type, so code outside ShopCustomerHomeResp cannot name that type or call its
     * accessors.
     */
    public class Customer_shop {
        private String shop_name;

        private Shop_template shop_template;

        public String getShop_name() {
            return this.shop_name;
        }
        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public Shop_template getShop_template() {
            return this.shop_template;
        }
        public void setShop_template(Shop_template shop_template) {
            this.shop_template = shop_template;
        }

    }

    /**
     * Goods entry whose double-underscore names are kept as written. spec_price__market_price is
     * an Object, so its runtime type must be checked before use, and sell_num defaults to 0.
     */
    public class Customer_goods {
        private int biz_id;

        private int goods__biz_id;

        private String goods__goods_name;

        private String goods__showcase_img_url;

        private int sell_num;

        private Object spec_price__market_price;

        public int getBiz_id() {
            return this.biz_id;
        }
        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public int getGoods__biz_id() {
            return this.goods__biz_id;
        }
        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }

        public String getGoods__goods_name() {
            return this.goods__goods_name;
        }
        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }

        public String getGoods__showcase_img_url() {
            return this.goods__showcase_img_url;
        }
        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public int getSell_num() {
            return this.sell_num;
        }
        public void setSell_num(int sell_num) {
            this.sell_num = sell_num;
        }

        public Object getSpec_price__market_price() {
            return this.spec_price__market_price;
        }
        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }

    }

    /**
     * Private, so only ShopCustomerHomeResp and its inner classes can construct it or read id and
     * template_name.
     */
    private class Shop_template {
        private int id;

        private String template_name;

        public int getId() {
            return this.id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public String getTemplate_name() {
            return this.template_name;
        }
        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

    }


    /**
     * Slide entry; idx is an int that defaults to 0 when unset, and nothing here sorts slides by
     * it.
     */
    public class Shop_slides {
        private int idx;

        private String img_url;

        private String slide_name;

        public int getIdx() {
            return this.idx;
        }
        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getImg_url() {
            return this.img_url;
        }
        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSlide_name() {
            return this.slide_name;
        }
        public void setSlide_name(String slide_name) {
            this.slide_name = slide_name;
        }

    }


    public class Data {
        private List<Goods_category> goods_category;

        private List<Customer_goods> customer_goods;

        private String shop_name;

        /**
         * Template held as a bare int, separate from the Shop_template object used by
         * Customer_shop.
         */
        private int shop_template;

        private List<Shop_slides> shop_slides;

        /**
         * Returns goods_category under a different name, so callers look for
         * default_category_list, not goods_category.
         */
        public List<Goods_category> getDefault_category_list() {
            return this.goods_category;
        }
        public void setDefault_category_list(List<Goods_category> goods_category) {
            this.goods_category = goods_category;
        }

        public List<Customer_goods> getRandom_goods_list() {
            return this.customer_goods;
        }
        public void setRandom_goods_list(List<Customer_goods> customer_goods) {
            this.customer_goods = customer_goods;
        }

        public String getShop_name() {
            return this.shop_name;
        }
        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getShop_template() {
            return this.shop_template;
        }
        public void setShop_template(int shop_template) {
            this.shop_template = shop_template;
        }

        public List<Shop_slides> getSlice_list() {
            return this.shop_slides;
        }
        public void setSlice_list(List<Shop_slides> shop_slides) {
            this.shop_slides = shop_slides;
        }

    }


    private int code;
    private Data data;

    /**
     * message stays null until set; code is a primitive int that defaults to 0.
     */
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

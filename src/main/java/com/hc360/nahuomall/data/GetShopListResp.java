/*
 * Holds a shop-list response: code plus a Data node with three lists of navigation tabs, shop
 * entries and slides. Each Shop_info_list entry pairs one Shop_info with its own list of
 * Shop_goods_list items. A caller therefore walks Data, then each shop entry, then that entry's
 * goods. Unlike the goods-detail responses, there is no message field. Every nested class is a
 * non-static inner class, creatable only through an outer instance. All lists are returned and
 * stored by reference, and any unset list stays null, so callers need a null check before
 * iterating.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetShopListResp {
    /**
     * Reads 0 when never assigned.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The three lists are independent of one another; nothing here keeps their lengths or order in
     * step, so an index into one says nothing about the others.
     */
    public class Data {
        private List<Nav_tab> nav_tab;
        private List<Shop_info_list> shop_info_list;
        private List<Shop_slide_list> shop_slide_list;

        public List<Nav_tab> getNav_tab() {
            return nav_tab;
        }

        public List<Shop_info_list> getShop_info_list() {
            return shop_info_list;
        }

        public List<Shop_slide_list> getShop_slide_list() {
            return shop_slide_list;
        }

        public void setNav_tab(List<Nav_tab> nav_tab) {
            this.nav_tab = nav_tab;
        }

        public void setShop_info_list(List<Shop_info_list> shop_info_list) {
            this.shop_info_list = shop_info_list;
        }

        public void setShop_slide_list(List<Shop_slide_list> shop_slide_list) {
            this.shop_slide_list = shop_slide_list;
        }
    }

    /**
     * Each slide carries separate android_link, ios_link, link_url and mp_link strings with no
     * field choosing between them, so picking which link to open is left to the caller.
     */
    public class Shop_slide_list {
        private String android_link;
        private String img_url;
        private String ios_link;
        private String link_url;
        private String mp_link;
        private String slide_name;

        public String getAndroid_link() {
            return android_link;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getIos_link() {
            return ios_link;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getMp_link() {
            return mp_link;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public void setAndroid_link(String android_link) {
            this.android_link = android_link;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIos_link(String ios_link) {
            this.ios_link = ios_link;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setMp_link(String mp_link) {
            this.mp_link = mp_link;
        }

        public void setSlide_name(String slide_name) {
            this.slide_name = slide_name;
        }
    }

    /**
     * Pairs a category name with an int id; the id reads 0 when it was never set.
     */
    public class Nav_tab {
        private String product_category__category_name;
        private int product_category_id;

        public String getProduct_category__category_name() {
            return product_category__category_name;
        }

        public int getProduct_category_id() {
            return product_category_id;
        }

        public void setProduct_category__category_name(String product_category__category_name) {
            this.product_category__category_name = product_category__category_name;
        }

        public void setProduct_category_id(int product_category_id) {
            this.product_category_id = product_category_id;
        }
    }

    /**
     * Groups one shop with its goods. Either part can be null independently, so check shop_info
     * and shop_goods_list separately.
     */
    public class Shop_info_list {
        private List<Shop_goods_list> shop_goods_list;
        private Shop_info shop_info;

        public List<Shop_goods_list> getShop_goods_list() {
            return shop_goods_list;
        }

        public Shop_info getShop_info() {
            return shop_info;
        }

        public void setShop_goods_list(List<Shop_goods_list> shop_goods_list) {
            this.shop_goods_list = shop_goods_list;
        }

        public void setShop_info(Shop_info shop_info) {
            this.shop_info = shop_info;
        }
    }

    /**
     * biz_id is a primitive int and the other fields are strings, all returned exactly as stored.
     */
    public class Shop_info {
        private int biz_id;
        private String business_scope;
        private String category__category_name;
        private String shop_name;
        private String shop_thumb_url;

        public int getBiz_id() {
            return biz_id;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public String getCategory__category_name() {
            return category__category_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_thumb_url() {
            return shop_thumb_url;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public void setCategory__category_name(String category__category_name) {
            this.category__category_name = category__category_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_thumb_url(String shop_thumb_url) {
            this.shop_thumb_url = shop_thumb_url;
        }
    }

    /**
     * Each goods item carries its own biz_id and a separate shop__biz_id. Nothing here links
     * shop__biz_id to Shop_info.biz_id, so any match between them depends only on the values
     * supplied.
     */
    public class Shop_goods_list {
        private int biz_id;
        private int shop__biz_id;
        private String showcase_img_url;

        public int getBiz_id() {
            return biz_id;
        }

        public int getShop__biz_id() {
            return shop__biz_id;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setShop__biz_id(int shop__biz_id) {
            this.shop__biz_id = shop__biz_id;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }
    }
}

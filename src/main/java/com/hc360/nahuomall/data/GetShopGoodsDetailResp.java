/*
 * Holds one goods-detail response as a tree of plain getter/setter objects. A top-level code and
 * message sit beside a Data node, and its Goods_info carries the text fields and four image lists.
 * Nothing here computes or checks a value: each getter returns what the matching setter last
 * stored, unset references stay null, and code stays 0. Data, Goods_info and the four image
 * element classes are non-static inner classes, so Java only lets them be created through an
 * existing GetShopGoodsDetailResp instance, and each keeps a hidden reference to that outer
 * object.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetShopGoodsDetailResp {
    /**
     * Primitive int, so it reads 0 when never assigned, and a stored 0 cannot be told apart from a
     * missing code.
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
     * Lists pass through by reference: getGoods_img_list hands back the stored list itself, so a
     * caller that adds or removes items changes this object's state.
     */
    public class Data {
        /**
         * Boxed Integer, unlike the int ids in the other responses, so it can be null; unboxing a
         * null into an int throws NullPointerException.
         */
        private Integer cust_goods_id;
        private List<String> goods_img_list;
        private Goods_info goods_info;

        public Integer getCust_goods_id() {
            return cust_goods_id;
        }

        public List<String> getGoods_img_list() {
            return goods_img_list;
        }

        public Goods_info getGoods_info() {
            return goods_info;
        }

        public void setCust_goods_id(Integer cust_goods_id) {
            this.cust_goods_id = cust_goods_id;
        }

        public void setGoods_img_list(List<String> goods_img_list) {
            this.goods_img_list = goods_img_list;
        }

        public void setGoods_info(Goods_info goods_info) {
            this.goods_info = goods_info;
        }
    }

    public class Goods_info {
        private String content;
        private String feature;
        private String goods_name;
        /**
         * Both price-like values are typed Object, so each keeps whatever runtime type was stored.
         * Callers must test it, for example with instanceof Number or instanceof String, before
         * doing arithmetic or formatting.
         */
        private Object goods_profit;
        private Object market_price;
        private String ship_desc;
        private String showcase_img_url;
        private String spec_desc;
        private String spec_name;
        private String sub_title;
        /**
         * The four image lists are typed by the classes at the end of this file, which declare no
         * members, so an element offers only what Object offers.
         */
        private List<Content_imgs> content_imgs;
        private List<Feature_imgs> feature_imgs;
        private List<Ship_desc_imgs> ship_desc_imgs;
        private List<Spec_desc_imgs> spec_desc_imgs;

        public String getContent() {
            return content;
        }

        public List<Content_imgs> getContent_imgs() {
            return content_imgs;
        }

        public String getFeature() {
            return feature;
        }

        public List<Feature_imgs> getFeature_imgs() {
            return feature_imgs;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public Object getGoods_profit() {
            return goods_profit;
        }

        public Object getMarket_price() {
            return market_price;
        }

        public String getShip_desc() {
            return ship_desc;
        }

        public List<Ship_desc_imgs> getShip_desc_imgs() {
            return ship_desc_imgs;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public List<Spec_desc_imgs> getSpec_desc_imgs() {
            return spec_desc_imgs;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_imgs(List<Content_imgs> content_imgs) {
            this.content_imgs = content_imgs;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setFeature_imgs(List<Feature_imgs> feature_imgs) {
            this.feature_imgs = feature_imgs;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_profit(Object goods_profit) {
            this.goods_profit = goods_profit;
        }

        public void setMarket_price(Object market_price) {
            this.market_price = market_price;
        }

        public void setShip_desc(String ship_desc) {
            this.ship_desc = ship_desc;
        }

        public void setShip_desc_imgs(List<Ship_desc_imgs> ship_desc_imgs) {
            this.ship_desc_imgs = ship_desc_imgs;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public void setSpec_desc_imgs(List<Spec_desc_imgs> spec_desc_imgs) {
            this.spec_desc_imgs = spec_desc_imgs;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }
    }

    public class Content_imgs {
    }

    public class Feature_imgs {
    }

    public class Ship_desc_imgs {
    }

    public class Spec_desc_imgs {
    }
}

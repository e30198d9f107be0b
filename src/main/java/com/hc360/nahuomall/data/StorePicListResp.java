/*
 * Holds a shop ad template list reply: an int code and a Data object whose shop_ad_tpl list holds
 * Shop_ad_tpl entries. Shop_ad_tpl has the same five string fields as
 * StoreGoodsPicListResp.Goods_ad_tpl. The two are separate types, though, so entries from one list
 * cannot be added to the other without copying fields.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class StorePicListResp {

    /**
     * All five fields are strings, including tpl_id and lyt_id, and each is null until set.
     */
    public class Shop_ad_tpl {
        private String ad_url;

        private String lyt_id;

        private String tpl_id;

        private String tpl_img;

        private String tpl_name;

        public String getAd_url() {
            return this.ad_url;
        }
        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getLyt_id() {
            return this.lyt_id;
        }
        public void setLyt_id(String lyt_id) {
            this.lyt_id = lyt_id;
        }

        public String getTpl_id() {
            return this.tpl_id;
        }
        public void setTpl_id(String tpl_id) {
            this.tpl_id = tpl_id;
        }

        public String getTpl_img() {
            return this.tpl_img;
        }
        public void setTpl_img(String tpl_img) {
            this.tpl_img = tpl_img;
        }

        public String getTpl_name() {
            return this.tpl_name;
        }
        public void setTpl_name(String tpl_name) {
            this.tpl_name = tpl_name;
        }

    }

    /**
     * The list stays null until set, so callers check for null as well as for an empty list.
     */
    public class Data {
        private List<Shop_ad_tpl> shop_ad_tpl;

        public List<Shop_ad_tpl> getShop_ad_tpl() {
            return this.shop_ad_tpl;
        }
        public void setShop_ad_tpl(List<Shop_ad_tpl> shop_ad_tpl) {
            this.shop_ad_tpl = shop_ad_tpl;
        }

    }

    private int code;
    private Data data;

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

}

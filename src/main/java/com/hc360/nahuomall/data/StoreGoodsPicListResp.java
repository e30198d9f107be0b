/*
 * Holds a goods ad template list reply: an int code and a Data object holding a list of
 * Goods_ad_tpl entries. Each entry has five string fields for the ad URL, layout id, template id,
 * image and name. Data exposes its goods_ad_tpl field through getShop_ad_tpl and setShop_ad_tpl,
 * the same accessor names StorePicListResp.Data uses for its own list.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class StoreGoodsPicListResp {

    public class Goods_ad_tpl {
        private String ad_url;

        /**
         * Ids here are strings, not ints, so they compare as text: "01" and "1" are different
         * values.
         */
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
    public class Data {
        private List<Goods_ad_tpl> goods_ad_tpl;

        /**
         * Its name differs from the goods_ad_tpl field it returns; the list is null until set.
         */
        public List<Goods_ad_tpl> getShop_ad_tpl() {
            return this.goods_ad_tpl;
        }
        public void setShop_ad_tpl(List<Goods_ad_tpl> goods_ad_tpl) {
            this.goods_ad_tpl = goods_ad_tpl;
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

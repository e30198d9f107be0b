/*
 * Holds a single shop ad reply: an int code and one Shop_ad directly at the top level, with no
 * Data wrapper between them.
 */
package com.hc360.nahuomall.data;

public class StorePicResp {

    /**
     * Carries ad_url, tpl_id and tpl_name as strings, without the lyt_id and tpl_img fields of the
     * list replies' entries.
     */
    public class Shop_ad {
        private String ad_url;

        private String tpl_id;

        private String tpl_name;

        public String getAd_url() {
            return this.ad_url;
        }
        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getTpl_id() {
            return this.tpl_id;
        }
        public void setTpl_id(String tpl_id) {
            this.tpl_id = tpl_id;
        }

        public String getTpl_name() {
            return this.tpl_name;
        }
        public void setTpl_name(String tpl_name) {
            this.tpl_name = tpl_name;
        }

    }
    private int code;

    /**
     * Null until set; getShop_ad returns the held reference itself.
     */
    private Shop_ad shop_ad;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public Shop_ad getShop_ad() {
        return shop_ad;
    }
    public void setShop_ad(Shop_ad shop_ad) {
        this.shop_ad = shop_ad;
    }
}

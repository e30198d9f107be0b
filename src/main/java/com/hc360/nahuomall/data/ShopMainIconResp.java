/*
 * Holds a home icon menu reply: an int code and a Data object with a head image URL, a shop name,
 * a has_customer_shop flag and a list of Icon_list entries. Each Icon_list entry carries a name,
 * an icon, content, an idx and a modular_size. It also carries separate link strings
 * (android_link, ios_link, mp_link, wx_direct_url), so a caller picks the one that fits the client
 * it runs on.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ShopMainIconResp {

    /**
     * One menu entry. Its links are independent strings and any of them stays null when not set,
     * so a caller must handle null for the link it reads.
     */
    public class Icon_list {
        private String android_link;

        private String content;

        private String icon;

        private String icon_name;

        private int idx;

        private String ios_link;

        /**
         * modular_size, like idx, is an int that defaults to 0 when absent.
         */
        private int modular_size;

        private String mp_link;


        private String wx_direct_url;

        public String getAndroid_link() {
            return this.android_link;
        }
        public void setAndroid_link(String android_link) {
            this.android_link = android_link;
        }

        public String getContent() {
            return this.content;
        }
        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return this.icon;
        }
        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon_name() {
            return this.icon_name;
        }
        public void setIcon_name(String icon_name) {
            this.icon_name = icon_name;
        }

        public int getIdx() {
            return this.idx;
        }
        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getIos_link() {
            return this.ios_link;
        }
        public void setIos_link(String ios_link) {
            this.ios_link = ios_link;
        }

        public int getModular_size() {
            return this.modular_size;
        }
        public void setModular_size(int modular_size) {
            this.modular_size = modular_size;
        }

        public String getMp_link() {
            return this.mp_link;
        }
        public void setMp_link(String mp_link) {
            this.mp_link = mp_link;
        }

        public String getWx_direct_url() {
            return this.wx_direct_url;
        }
        public void setWx_direct_url(String wx_direct_url) {
            this.wx_direct_url = wx_direct_url;
        }


    }

    public class Data {
        private int customer_shop;

        private String head_img_url;

        /**
         * Read through isHas_customer_shop; as a primitive boolean, an unset flag reads as false.
         */
        private boolean has_customer_shop;


        /**
         * icon_list stays null until set, and nothing here orders its entries by idx.
         */
        private List<Icon_list> icon_list;

        private String shop_name;

        public String getHead_img_url() {
            return this.head_img_url;
        }
        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public List<Icon_list> getIcon_list() {
            return this.icon_list;
        }
        public void setIcon_list(List<Icon_list> icon_list) {
            this.icon_list = icon_list;
        }

        public String getShop_name() {
            return this.shop_name;
        }
        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
        public boolean isHas_customer_shop() {
            return this.has_customer_shop;
        }
        public void setHas_customer_shop(boolean has_customer_shop) {
            this.has_customer_shop = has_customer_shop;
        }
    }

    /**
     * Primitive int, so a missing code reads as 0.
     */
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

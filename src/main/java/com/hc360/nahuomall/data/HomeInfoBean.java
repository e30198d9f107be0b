/*
 * Maps the home page reply: a status code and a Data block with one active_info object and seven
 * lists, covering showcase goods, group-buy goods, navigation floor icons, navigation tabs, slides
 * and watermark navigation entries. Gson binds most fields by their exact names, so the snake_case
 * spellings, double underscores included, must match the reply's keys. A key missing from the
 * reply leaves its field null, or 0 for an int. Callers reach every list through getData(), which
 * is null when the reply has no data.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeInfoBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * Each list is null when its key is absent and empty when the reply sends an empty array, so
     * callers must tell the two apart before iterating.
     */
    public class Data {

        private Active_info active_info;
        private List<Good_prod_list> good_prod_list;
        private List<Group_active_goods> group_active_goods;
        private List<Gs_prod_list> gs_prod_list;
        private List<Mall_nav_floor> mall_nav_floor;
        private List<Nav_tab_com> nav_tab_com;
        private List<Shop_slide_list> shop_slide_list;
        /**
         * The reply's key is watermark_nav; the annotation lets the field use camel case, so the
         * field can be renamed without breaking binding, but the quoted string cannot.
         */
        @SerializedName("watermark_nav")
        private List<WatermarkNavBean> watermarkNav;

        public Active_info getActive_info() {
            return active_info;
        }

        public List<Good_prod_list> getGood_prod_list() {
            return good_prod_list;
        }

        public List<Group_active_goods> getGroup_active_goods() {
            return group_active_goods;
        }

        public List<Gs_prod_list> getGs_prod_list() {
            return gs_prod_list;
        }

        public List<Mall_nav_floor> getMall_nav_floor() {
            return mall_nav_floor;
        }

        public List<Nav_tab_com> getNav_tab_com() {
            return nav_tab_com;
        }

        public List<Shop_slide_list> getShop_slide_list() {
            return shop_slide_list;
        }

        public List<WatermarkNavBean> getWatermarkNav() {
            return watermarkNav;
        }

        /**
         * Only the Android link of each watermark entry is kept; Gson skips any other key in the
         * entry.
         */
        public class WatermarkNavBean {

            @SerializedName("android_link")
            private String androidLink;

            public String getAndroidLink() {
                return androidLink;
            }
        }
    }

    /**
     * A single object rather than a list; its ids are ints, so a missing key reads as 0, not null.
     */
    public class Active_info {

        private int biz_id;
        private String icon;
        /**
         * The double underscore is part of the reply's key and must stay for Gson to fill this
         * field.
         */
        private int type__type_unique;

        public int getBiz_id() {
            return biz_id;
        }

        public String getIcon() {
            return icon;
        }

        public int getType__type_unique() {
            return type__type_unique;
        }
    }

    public class Good_prod_list {

        private String showcase_img_url;

        public String getShowcase_img_url() {
            return showcase_img_url;
        }
    }

    /**
     * One group-buy row: the goods' own id and name sit under goods__ keys beside the group
     * activity's biz_id, so the two ids can differ.
     */
    public class Group_active_goods {

        private int biz_id;
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods__showcase_img_url;
        /**
         * Declared Object so any JSON type fits: Gson gives a Double for a number such as 9.9, a
         * String for quoted text and null when absent, so callers must check the type before
         * formatting.
         */
        private Object group_active_price;
        private int now_buyer_num;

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

        public Object getGroup_active_price() {
            return group_active_price;
        }

        public int getNow_buyer_num() {
            return now_buyer_num;
        }
    }

    public class Gs_prod_list {

        private String showcase_img_url;

        public String getShowcase_img_url() {
            return showcase_img_url;
        }
    }

    public class Mall_nav_floor {

        private String icon_url;

        public String getIcon_url() {
            return icon_url;
        }
    }

    public class Nav_tab_com {

        private String android_link;
        private String icon_url;
        private String name;

        public String getAndroid_link() {
            return android_link;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One slide of the home carousel, with its image, a link url, an mp_link and the linked goods
     * id.
     */
    public class Shop_slide_list {

        /**
         * Integer rather than int, so a slide with no linked goods reads null instead of 0;
         * unboxing it without a check throws NullPointerException.
         */
        private Integer goods__biz_id;
        private String img_url;
        private String link_url;
        private String mp_link;
        private String slide_name;

        public Integer getGoods__biz_id() {
            return goods__biz_id;
        }

        public String getImg_url() {
            return img_url;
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
    }
}

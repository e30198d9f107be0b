/*
 * Maps a company list reply: code and message, then a DataBean with shop entries, slide images and
 * total_qty. Each shop entry pairs a ShopInfoBean with the list of that shop's goods. Every field
 * carries an explicit SerializedName, so Java names can change while the quoted keys must match
 * the reply. The nested classes are static, so Gson builds them without needing an enclosing
 * instance.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HrCompanyBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("shop_info_list")
        private List<ShopInfoListBean> shopInfoList;
        @SerializedName("shop_slide_list")
        private List<ShopSlideListBean> shopSlideList;
        /**
         * Taken from the reply rather than from the list size, so it can count more shops than one
         * page holds.
         */
        @SerializedName("total_qty")
        private int totalQty;

        public List<ShopInfoListBean> getShopInfoList() {
            return shopInfoList;
        }

        public List<ShopSlideListBean> getShopSlideList() {
            return shopSlideList;
        }

        public int getTotalQty() {
            return totalQty;
        }

        /**
         * Goods and shop details arrive side by side for one shop, so a shop's goods list is
         * reached only through its entry.
         */
        public static class ShopInfoListBean {

            @SerializedName("shop_goods_list")
            private List<ShopGoodsBean> shopGoodsList;
            @SerializedName("shop_info")
            private ShopInfoBean shopInfo;

            public List<ShopGoodsBean> getShopGoodsList() {
                return shopGoodsList;
            }

            public ShopInfoBean getShopInfo() {
                return shopInfo;
            }

            public static class ShopGoodsBean {

                @SerializedName("biz_id")
                private int bizId;
                @SerializedName("goods_name")
                private String goodsName;
                /**
                 * Object, so Gson gives a Double for a numeric price and a String for a quoted
                 * one; callers must check the type.
                 */
                @SerializedName("sale_price")
                private Object salePrice;
                @SerializedName("showcase_img_url")
                private String showcaseImgUrl;

                public int getBizId() {
                    return bizId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public Object getSalePrice() {
                    return salePrice;
                }

                public String getShowcaseImgUrl() {
                    return showcaseImgUrl;
                }
            }

            public static class ShopInfoBean {

                @SerializedName("biz_id")
                private int bizId;
                /**
                 * A list of category names; null when absent, empty when the reply sends an empty
                 * array.
                 */
                @SerializedName("shop_category")
                private List<String> shopCategory;
                @SerializedName("shop_name")
                private String shopName;
                @SerializedName("shop_thumb_url")
                private String shopThumbUrl;

                public int getBizId() {
                    return bizId;
                }

                public List<String> getShopCategory() {
                    return shopCategory;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopThumbUrl() {
                    return shopThumbUrl;
                }
            }
        }

        /**
         * Only the slide's image url is kept from each entry of shop_slide_list.
         */
        public static class ShopSlideListBean {

            @SerializedName("img_url")
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

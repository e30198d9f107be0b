/*
 * Holds a carousel response bound by Gson. Each field's @SerializedName gives the JSON key, so
 * camelCase Java fields such as adImg read snake_case keys such as ad_img. The top level holds
 * code, msg and a DataBean, whose rotary list holds RotaryBean entries with image, link and int
 * fields. The nested classes are static, so Gson or a caller can create them without an outer
 * instance.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoveryCarouselBean {

    @SerializedName("code")
    private int code;
    /**
     * The key read here is msg, not message, so this bean does not share a message field name with
     * the other response holders.
     */
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the rotary key is missing, so callers check it before iterating.
         */
        @SerializedName("rotary")
        private List<RotaryBean> rotary;

        public List<RotaryBean> getRotary() {
            return rotary;
        }

        public void setRotary(List<RotaryBean> rotary) {
            this.rotary = rotary;
        }

        public static class RotaryBean {
            /**
             * The annotation string, not the field name, decides which key is read. A Java field
             * can be renamed freely, but editing the string changes the key.
             */
            @SerializedName("ad_img")
            private String adImg;
            @SerializedName("ad_link")
            private String adLink;
            @SerializedName("inside_url")
            private String insideUrl;
            /**
             * Kept as an int, so whatever number the response holds is stored as is, with no limit
             * to 0 or 1.
             */
            @SerializedName("is_hui")
            private int isHui;
            @SerializedName("place_id")
            private int placeId;
            @SerializedName("type_id")
            private int typeId;

            public String getAdImg() {
                return adImg;
            }

            public void setAdImg(String adImg) {
                this.adImg = adImg;
            }

            public String getAdLink() {
                return adLink;
            }

            public void setAdLink(String adLink) {
                this.adLink = adLink;
            }

            public String getInsideUrl() {
                return insideUrl;
            }

            public void setInsideUrl(String insideUrl) {
                this.insideUrl = insideUrl;
            }

            public int getIsHui() {
                return isHui;
            }

            public void setIsHui(int isHui) {
                this.isHui = isHui;
            }

            public int getPlaceId() {
                return placeId;
            }

            public void setPlaceId(int placeId) {
                this.placeId = placeId;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}

/*
 * Models a login response: code, message and a data object carrying the signed-in user's session
 * values and profile fields. Each field binds to its JSON key through @SerializedName. Absent keys
 * leave Java defaults, so getData() may be null and applyState reads 0. Data also nests a
 * WatermarkNavBean type that describes a named entry with one link per platform.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class LoginResp {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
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

    public static class Data {
        /**
         * A numeric state, with its display text in applyStateName. This class does not map
         * particular numbers to names.
         */
        @SerializedName("apply_state")
        private int     applyState;
        @SerializedName("apply_state_name")
        private String  applyStateName;
        /**
         * cjsq_ssid and session_key are both plain strings, with no format or expiry checks here.
         */
        @SerializedName("cjsq_ssid")
        private String  cjsqSsid;
        /**
         * Typed Object, so the getter returns whatever the parser produced, such as a String or
         * null, and callers must cast.
         */
        @SerializedName("head_img_url")
        private Object  headImgUrl;
        @SerializedName("mobile_no")
        private String  mobileNo;
        @SerializedName("nickname")
        private String  nickname;
        @SerializedName("session_key")
        private String  sessionKey;
        /**
         * The annotation binds the key spelled vaild. The field and its accessors can be renamed,
         * but the annotation value must stay as it is.
         */
        @SerializedName("vaild")
        private boolean vaild;

        public int getApplyState() {
            return applyState;
        }

        public String getApplyStateName() {
            return applyStateName;
        }

        public String getCjsqSsid() {
            return cjsqSsid;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        /**
         * Returns false when the key is absent, the same result as an explicit false.
         */
        public boolean isVaild() {
            return vaild;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public void setApplyStateName(String applyStateName) {
            this.applyStateName = applyStateName;
        }

        public void setCjsqSsid(String cjsqSsid) {
            this.cjsqSsid = cjsqSsid;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public void setVaild(boolean vaild) {
            this.vaild = vaild;
        }

        /**
         * Static nested, so it can be created without a Data or LoginResp instance. The android,
         * iOS and mp links are separate strings, and nothing here picks one by platform.
         */
        public static class WatermarkNavBean {
            @SerializedName("android_link")
            private String androidLink;
            /**
             * Reads 0 when the id key is absent.
             */
            @SerializedName("id")
            private int    id;
            @SerializedName("ios_link")
            private String iosLink;
            @SerializedName("mp_link")
            private String mpLink;
            @SerializedName("name")
            private String name;

            public String getAndroidLink() {
                return androidLink;
            }

            public int getId() {
                return id;
            }

            public String getIosLink() {
                return iosLink;
            }

            public String getMpLink() {
                return mpLink;
            }

            public String getName() {
                return name;
            }

            public void setAndroidLink(String androidLink) {
                this.androidLink = androidLink;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIosLink(String iosLink) {
                this.iosLink = iosLink;
            }

            public void setMpLink(String mpLink) {
                this.mpLink = mpLink;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

public class BusinessPayInfoSubmitBean {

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

        @SerializedName("redirect")
        private RedirectBean redirect;

        public RedirectBean getRedirect() {
            return redirect;
        }

        public static class RedirectBean {

            @SerializedName("mp_path")
            private String mpPath;
            @SerializedName("mp_username")
            private String mpUsername;

            public String getMpPath() {
                return mpPath;
            }

            public String getMpUsername() {
                return mpUsername;
            }
        }
    }
}

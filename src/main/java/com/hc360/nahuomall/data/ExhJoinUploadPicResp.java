package com.hc360.nahuomall.data;

/**
 * Reply of the expo picture upload: the stored picture's url under data.
 */
public class ExhJoinUploadPicResp {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

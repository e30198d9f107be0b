/*
 * Reply of the Alipay call: code, message and, under data, url_encode_params. That last value is a
 * single string of url-encoded parameters, kept whole rather than split into fields.
 */
package com.hc360.nahuomall.data;

public class AliPayResp {

    private int code;
    private Data data;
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

    public class Data {

        private String url_encode_params;

        public String getUrl_encode_params() {
            return url_encode_params;
        }
    }
}

/*
 * Maps an order payment reply: code, message, and a parameters_dict object that sits at the top
 * level rather than under data. PlusPayResp reuses this class for recharge replies, so changing a
 * field here changes both.
 */
package com.hc360.nahuomall.data;

public class OrderPayResp {

    private int code;
    private String message;
    private Parameters_dict parameters_dict;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Parameters_dict getParameters_dict() {
        return parameters_dict;
    }

    /**
     * The values a WeChat app payment call needs; all are Strings, timestamp included, so they
     * pass on as text without conversion.
     */
    public class Parameters_dict {

        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

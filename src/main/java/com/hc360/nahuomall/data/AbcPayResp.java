/*
 * Reply of the AbcPay request: data carries payment_url and, under qs_dict, a TOKEN string. Unlike
 * most replies here, it has no code or message field.
 */
package com.hc360.nahuomall.data;

public class AbcPayResp {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private String payment_url;
        private Qs_dict qs_dict;

        public String getPayment_url() {
            return payment_url;
        }

        public Qs_dict getQs_dict() {
            return qs_dict;
        }
    }

    public class Qs_dict {

        private String TOKEN;

        public String getTOKEN() {
            return TOKEN;
        }
    }
}

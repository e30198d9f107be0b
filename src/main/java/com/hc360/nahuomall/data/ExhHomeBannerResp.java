/*
 * Reply of the expo home banner: code, and data.ad listing entries. Only each entry's ad_img is
 * kept.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhHomeBannerResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<Ad> ad;

        public List<Ad> getAd() {
            return ad;
        }
    }

    /**
     * Only ad_img is held per entry; other keys of an entry are not read.
     */
    public class Ad {

        private String ad_img;

        public String getAd_img() {
            return ad_img;
        }
    }
}

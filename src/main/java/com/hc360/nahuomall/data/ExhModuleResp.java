/*
 * Reply of the expo modules: code, and data.modular as a list of entries, each an ad_img and an
 * ad_title.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhModuleResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<Modular> modular;

        public List<Modular> getModular() {
            return modular;
        }
    }

    /**
     * One module entry: an image url string and a title string.
     */
    public class Modular {

        private String ad_img;
        private String ad_title;

        public String getAd_img() {
            return ad_img;
        }

        public String getAd_title() {
            return ad_title;
        }
    }
}

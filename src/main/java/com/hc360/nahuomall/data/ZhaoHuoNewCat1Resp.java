/*
 * Holds a response whose payload is a list of entries rather than a single object. Each entry
 * carries a title, an image address, a background colour, an ad link and an inside address, all as
 * text, and the envelope adds a status code and a message. Data is a non-static inner class, so
 * building entries directly needs an outer instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ZhaoHuoNewCat1Resp {

    private int code;
    private List<Data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {
        private String ad_link;
        /**
         * Stored as raw text with no format check here, so parsing it into a colour value is up to
         * the caller.
         */
        private String back_color;
        private String img_url;
        private String inside_url;
        private String title;

        public String getAd_link() {
            return ad_link;
        }

        public String getBack_color() {
            return back_color;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getInside_url() {
            return inside_url;
        }

        public String getTitle() {
            return title;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public void setBack_color(String back_color) {
            this.back_color = back_color;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setInside_url(String inside_url) {
            this.inside_url = inside_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

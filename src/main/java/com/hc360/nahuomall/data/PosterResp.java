/*
 * Maps a poster reply: only data.post_url is kept, and there is no code field to check first.
 */
package com.hc360.nahuomall.data;

public class PosterResp {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private String post_url;

        public String getPost_url() {
            return post_url;
        }
    }
}

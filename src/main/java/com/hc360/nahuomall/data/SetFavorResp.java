/*
 * Holds the response to a favourite toggle: a status code, a message, a top-level is_favor flag
 * and a Data object with favor and goods_name strings. All methods plainly store or return their
 * field.
 */
package com.hc360.nahuomall.data;

public class SetFavorResp {

    private int code;
    private Data data;
    /**
     * The boolean at the top level and the favor string inside Data are separate values; nothing
     * here converts one to the other or keeps them equal.
     */
    private boolean is_favor;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public boolean getIs_favor() {
        return is_favor;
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

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so it needs an enclosing response: resp.new Data().
     */
    public class Data {
        private String favor;
        private String goods_name;

        public String getFavor() {
            return favor;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setFavor(String favor) {
            this.favor = favor;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}

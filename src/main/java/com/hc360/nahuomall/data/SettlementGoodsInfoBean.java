/*
 * Holds one shop's part of a settlement: the shop id and name plus a list of Goods, each pairing a
 * quantity with a spec price id. Goods is a static nested class, so it can be built with new
 * SettlementGoodsInfoBean.Goods() without a bean instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class SettlementGoodsInfoBean {


    /**
     * Stays null until set; the setter keeps the caller's list reference.
     */
    private List<Goods> goods_list;
    private int shop_id;
    private String shop_name;

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setGoods_list(List<Goods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public static class Goods {
        /**
         * Plain ints with no range checks; a zero or negative qty is stored as given.
         */
        private int qty;
        private int spec_price_id;

        public int getQty() {
            return qty;
        }

        public int getSpec_price_id() {
            return spec_price_id;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSpec_price_id(int spec_price_id) {
            this.spec_price_id = spec_price_id;
        }
    }
}

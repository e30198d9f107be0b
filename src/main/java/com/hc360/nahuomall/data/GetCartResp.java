/*
 * Holds a shopping cart grouped by shop. A status code sits beside a Data object with a total
 * quantity and a list of Cart_shop_goods, and each of those has a shop id, a shop name and a list
 * of Cart_goods_list lines. Each line carries goods and spec ids, names, quantities, stock, a sale
 * flag and prices. There is no message field and no isOk helper, so callers read the code
 * directly. All nested classes are inner and need an enclosing GetCartResp to be created.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetCartResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * Kept as given rather than computed from the lines. A client-side total has to be summed
         * separately; for example, two lines with cart_qty 3 and 5 give 8.
         */
        private int total_qty;
        /**
         * One element per shop; a cart holding goods from two shops arrives as two
         * Cart_shop_goods, each with its own line list.
         */
        private List<Cart_shop_goods> cart_shop_goods;

        public List<Cart_shop_goods> getCart_shop_goods() {
            return cart_shop_goods;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public void setCart_shop_goods(List<Cart_shop_goods> cart_shop_goods) {
            this.cart_shop_goods = cart_shop_goods;
        }

        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }
    }

    public class Cart_shop_goods {

        private int shop_id;
        private String shop_name;
        /**
         * Lines belonging only to this shop; null until setCart_goods_list is called.
         */
        private List<Cart_goods_list> cart_goods_list;

        public List<Cart_goods_list> getCart_goods_list() {
            return cart_goods_list;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setCart_goods_list(List<Cart_goods_list> cart_goods_list) {
            this.cart_goods_list = cart_goods_list;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }

    public class Cart_goods_list {

        private int cart_qty;
        private int goods_id;
        private String goods_name;
        /**
         * The spec id is a String while spec_price_id is an int, so the two cannot be compared
         * without converting one of them.
         */
        private String goods_spec_id;
        /**
         * Typed as Object, so it returns whatever was set, possibly null; callers must check the
         * runtime type before casting.
         */
        private Object goods_spec_name;
        /**
         * mini_qty and multiple_qty are plain ints; the class never compares them with cart_qty or
         * stock.
         */
        private int mini_qty;
        private int multiple_qty;
        /**
         * Read through isOn_sale, the boolean getter form, rather than getOn_sale.
         */
        private boolean on_sale;
        /**
         * Both prices are Object rather than numbers or strings, so displaying or adding them
         * needs a type check and a conversion first; a null stays null.
         */
        private Object original_price;
        private Object sales_price;
        private int shop_ch_id;
        private String shop_ch_name;
        private String showcase_img_url;
        private int spec_price_id;
        /**
         * Only stored; nothing here compares stock with cart_qty.
         */
        private int stock;

        public int getCart_qty() {
            return cart_qty;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec_id() {
            return goods_spec_id;
        }

        public Object getGoods_spec_name() {
            return goods_spec_name;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public int getMultiple_qty() {
            return multiple_qty;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public Object getSales_price() {
            return sales_price;
        }

        public int getShop_ch_id() {
            return shop_ch_id;
        }

        public String getShop_ch_name() {
            return shop_ch_name;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public int getSpec_price_id() {
            return spec_price_id;
        }

        public int getStock() {
            return stock;
        }

        public boolean isOn_sale() {
            return on_sale;
        }

        public void setCart_qty(int cart_qty) {
            this.cart_qty = cart_qty;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_spec_id(String goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }

        public void setGoods_spec_name(Object goods_spec_name) {
            this.goods_spec_name = goods_spec_name;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public void setMultiple_qty(int multiple_qty) {
            this.multiple_qty = multiple_qty;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public void setSales_price(Object sales_price) {
            this.sales_price = sales_price;
        }

        public void setShop_ch_id(int shop_ch_id) {
            this.shop_ch_id = shop_ch_id;
        }

        public void setShop_ch_name(String shop_ch_name) {
            this.shop_ch_name = shop_ch_name;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public void setSpec_price_id(int spec_price_id) {
            this.spec_price_id = spec_price_id;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }


}

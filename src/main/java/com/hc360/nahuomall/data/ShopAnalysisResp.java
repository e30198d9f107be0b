/*
 * Holds a shop summary reply shaped like the sample JSON below: an int code plus a Data object
 * that groups four sections, each its own inner class. Data points to Bonus_flow and Sale_resume
 * directly. It also points to Today_order_bonus and Yest_order_bonus, which both wrap the same
 * Order_bonus type, so today's and yesterday's figures are read the same way through
 * getOrder_bonus(). Every leaf amount and count is typed Object, so a reader must check the
 * runtime type before doing arithmetic or formatting. All inner classes are non-static, so code
 * that builds one with new needs an enclosing ShopAnalysisResp instance.
 */
package com.hc360.nahuomall.data;

/**
 {
 "code":0,
 "data":{
     "bonus_flow":{
         "apply_amount":0.00,
         "paid_amount":0.00,
         "total_amount":0.00,
         "unapply_amount":0.00
     },
     "sale_resume":{
         "on_sales_qty":1,
         "order_amount":0.00,
         "order_cust_qty":0,
         "order_qty":0
     },
     "today_order_bonus":{
         "order_bonus":{
             "shop_bonus_amount":0.00,
             "shop_order_qty":0,
             "shop_sales_amount":0.00
         }
     },
     "yest_order_bonus":{
         "order_bonus":{
             "shop_bonus_amount":0.00,
             "shop_order_qty":0,
             "shop_sales_amount":0.00
         }
     }
 }
 }
 */

public class ShopAnalysisResp {

    /**
     * Leaf figures for one day's orders; one instance sits under each of Today_order_bonus and
     * Yest_order_bonus. The sample shows amounts as 0.00 and a quantity as 0, but the fields
     * accept any object, so a caller formatting them cannot assume a numeric type.
     */
    public class Order_bonus {
        private Object shop_bonus_amount;

        private Object shop_order_qty;

        private Object shop_sales_amount;

        public Object getShop_bonus_amount() {
            return this.shop_bonus_amount;
        }
        public void setShop_bonus_amount(Object shop_bonus_amount) {
            this.shop_bonus_amount = shop_bonus_amount;
        }

        public Object getShop_order_qty() {
            return this.shop_order_qty;
        }
        public void setShop_order_qty(Object shop_order_qty) {
            this.shop_order_qty = shop_order_qty;
        }

        public Object getShop_sales_amount() {
            return this.shop_sales_amount;
        }
        public void setShop_sales_amount(Object shop_sales_amount) {
            this.shop_sales_amount = shop_sales_amount;
        }

    }
    /**
     * Adds one level of nesting above Order_bonus, matching the yest_order_bonus object in the
     * sample; getOrder_bonus() returns null until a value is set.
     */
    public class Yest_order_bonus {
        private Order_bonus order_bonus;

        public Order_bonus getOrder_bonus() {
            return this.order_bonus;
        }
        public void setOrder_bonus(Order_bonus order_bonus) {
            this.order_bonus = order_bonus;
        }

    }

    /**
     * Same shape as Yest_order_bonus but a separate type, so the two wrappers are not
     * interchangeable even though the Order_bonus each holds can be moved between them.
     */
    public class Today_order_bonus {
        private Order_bonus order_bonus;

        public Order_bonus getOrder_bonus() {
            return this.order_bonus;
        }
        public void setOrder_bonus(Order_bonus order_bonus) {
            this.order_bonus = order_bonus;
        }

    }

    /**
     * Sales summary figures; on_sales_qty is 1 in the sample while the rest are 0 or 0.00, and all
     * are held as Object.
     */
    public class Sale_resume {
        private Object on_sales_qty;

        private Object order_amount;

        private Object order_cust_qty;

        private Object order_qty;

        public Object getOn_sales_qty() {
            return this.on_sales_qty;
        }
        public void setOn_sales_qty(Object on_sales_qty) {
            this.on_sales_qty = on_sales_qty;
        }

        public Object getOrder_amount() {
            return this.order_amount;
        }
        public void setOrder_amount(Object order_amount) {
            this.order_amount = order_amount;
        }

        public Object getOrder_cust_qty() {
            return this.order_cust_qty;
        }
        public void setOrder_cust_qty(Object order_cust_qty) {
            this.order_cust_qty = order_cust_qty;
        }

        public Object getOrder_qty() {
            return this.order_qty;
        }
        public void setOrder_qty(Object order_qty) {
            this.order_qty = order_qty;
        }

    }

    /**
     * Bonus money figures split into apply, paid, unapply and total values; the class keeps them
     * independent and computes no relation between them.
     */
    public class Bonus_flow {
        private Object apply_amount;

        private Object paid_amount;

        private Object total_amount;

        private Object unapply_amount;

        public Object getApply_amount() {
            return this.apply_amount;
        }
        public void setApply_amount(Object apply_amount) {
            this.apply_amount = apply_amount;
        }

        public Object getPaid_amount() {
            return this.paid_amount;
        }
        public void setPaid_amount(Object paid_amount) {
            this.paid_amount = paid_amount;
        }

        public Object getTotal_amount() {
            return this.total_amount;
        }
        public void setTotal_amount(Object total_amount) {
            this.total_amount = total_amount;
        }

        public Object getUnapply_amount() {
            return this.unapply_amount;
        }
        public void setUnapply_amount(Object unapply_amount) {
            this.unapply_amount = unapply_amount;
        }

    }

    /**
     * Object under the top-level data key; each of its four sections stays null until set, so a
     * caller walking down to an Order_bonus must check every level for null.
     */
    public class Data {
        private Bonus_flow bonus_flow;

        private Sale_resume sale_resume;

        private Today_order_bonus today_order_bonus;

        private Yest_order_bonus yest_order_bonus;

        public Bonus_flow getBonus_flow() {
            return this.bonus_flow;
        }
        public void setBonus_flow(Bonus_flow bonus_flow) {
            this.bonus_flow = bonus_flow;
        }

        public Sale_resume getSale_resume() {
            return this.sale_resume;
        }
        public void setSale_resume(Sale_resume sale_resume) {
            this.sale_resume = sale_resume;
        }

        public Today_order_bonus getToday_order_bonus() {
            return this.today_order_bonus;
        }
        public void setToday_order_bonus(Today_order_bonus today_order_bonus) {
            this.today_order_bonus = today_order_bonus;
        }

        public Yest_order_bonus getYest_order_bonus() {
            return this.yest_order_bonus;
        }
        public void setYest_order_bonus(Yest_order_bonus yest_order_bonus) {
            this.yest_order_bonus = yest_order_bonus;
        }

    }

    /**
     * Primitive int, so a reply lacking a code reads as 0, the same value the sample carries.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public Data getData() {
        return data;
    }
    public void setData(Data data) {
        this.data = data;
    }
}

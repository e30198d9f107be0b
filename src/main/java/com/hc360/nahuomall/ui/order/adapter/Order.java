/*
 * Holds one order row for OrderListAdapter: ids, shop, state, total, point flag, invoice state and
 * its goods lines. It is a plain mutable bean with no checks, so a field that is never set keeps
 * its default of 0, false or null. The adapter calls getState() without a null check, so every
 * bound order needs a state.
 */
package com.hc360.nahuomall.ui.order.adapter;

import com.hc360.nahuomall.data.OrderResp;

import java.util.List;

public class Order  {
    /**
     * Passed as the key to every cancel, confirm-receipt, delete, detail, logistics and pay action
     * started from the row.
     */
    private int orderId;

    /**
     * Returns the held list itself, which the adapter hands straight to the nested goods adapter.
     */
    public List<OrderGoods> getGoods() {
        return goodsList;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goodsList = goods;
    }
    private List<OrderGoods> goodsList;
    private int shopId;
    private int invoiceState; //-1 不能开票 0 可以开票 1开票中 2已开票
    private boolean pointOrder;
    public boolean isPointOrder() {
        return pointOrder;
    }

    public void setPointOrder(boolean pointOrder) {
        this.pointOrder = pointOrder;
    }
    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }
    public int getOrderId() {
        return orderId;
    }


    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }



    // The order number is not kept here; orderNumber holds it.
    public void setOrderNo(String orderNo) {
    }
    private String orderNumber;
    private int goodsCount;
    private String shopName;
    private OrderResp.Order_state_name state;
    /**
     * Any type is accepted. The adapter shows it through its text, and the pay button parses that
     * text as a double, so for pay it must be non-null with numeric text such as "12.50".
     */
    private Object totalPrice;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public OrderResp.Order_state_name getState() {
        return state;
    }

    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setState(OrderResp.Order_state_name state) {
        this.state = state;
    }

    public void setTotalPrice(Object totalPrice) {
        this.totalPrice = totalPrice;
    }

}

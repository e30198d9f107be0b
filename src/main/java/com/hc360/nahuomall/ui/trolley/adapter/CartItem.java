/*
 * Mutable record for one cart row: goods and spec identity, display texts, quantity limits, the
 * shop group it belongs to, and its checked and on-sale flags. The list adapter reads and writes
 * these fields while rendering, recomputing totals and applying server replies, and the deletion
 * code relies on equals to find the row again.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

public class CartItem {
  private int goodsId;
  private int specPriceId;
  /**
   * Kept as Object; readers turn it into a number via toString, so it must hold a number or
   * numeric text. After a quantity change it holds a Double from the reply.
   */
  private Object unitPrice;
  private String specDesc;
  private int shopId;
  private String shopName;
  private String tag;
  private String goodsName;
  private String imageUrl;
  private int quantity;
  private int minAmount;
  /**
   * Step for the plus and minus buttons; this value, negated for minus, is what gets sent to the
   * server.
   */
  private int multiple;
  private int stock;
  /**
   * Number of rows sharing this row's shopId; 1 gives the row its own full card.
   */
  private int shopGoodsCount;
  /**
   * Zero-based position among rows of the same shop, in list order; 0 is the top of the group.
   */
  private int shopIndex;
  private boolean onSale;
  private boolean checked;

  public void setUnitPrice(Object unitPrice) {
    this.unitPrice = unitPrice;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setShopId(int shopId) {
    this.shopId = shopId;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public void setSpecPriceId(int specPriceId) {
    this.specPriceId = specPriceId;
  }

  public void setSpecDesc(String specDesc) {
    this.specDesc = specDesc;
  }

  public void setStock(int stock) {
    this.stock = stock;
  }

  public void setShopGoodsCount(int shopGoodsCount) {
    this.shopGoodsCount = shopGoodsCount;
  }

  // The value is not kept.
  public void setShopChIdEmpty(boolean shopChIdEmpty) {
  }

  public String getGoodsName() {
    return goodsName;
  }

  public int getGoodsId() {
    return goodsId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getShopIndex() {
    return shopIndex;
  }

  public int getMinAmount() {
    return minAmount;
  }

  /**
   * Two items are equal when both specPriceId and goodsName match. Any other pair falls back to
   * identity.
   */
  @Override
  public boolean equals(Object obj) {
    // Callers must pass a non-null CartItem, and goodsName must be set, or the cast or calls here
    // throw. List.remove in the deletion path uses this test.
    CartItem other = (CartItem) obj;
    if (getSpecPriceId() == other.getSpecPriceId() && goodsName.equals(other.getGoodsName())) {
      return true;
    }
    return super.equals(obj);
  }

  public int getMultiple() {
    return multiple;
  }

  public Object getUnitPrice() {
    return unitPrice;
  }

  public int getQuantity() {
    return quantity;
  }

  public String getTag() {
    return tag;
  }

  public int getShopId() {
    return shopId;
  }

  public String getShopName() {
    return shopName;
  }

  public int getSpecPriceId() {
    return specPriceId;
  }

  public String getSpecDesc() {
    return specDesc;
  }

  public int getStock() {
    return stock;
  }

  public int getShopGoodsCount() {
    return shopGoodsCount;
  }

  public boolean isChecked() {
    return checked;
  }

  public boolean isOnSale() {
    return onSale;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setGoodsId(int goodsId) {
    this.goodsId = goodsId;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setShopIndex(int shopIndex) {
    this.shopIndex = shopIndex;
  }

  public void setMinAmount(int minAmount) {
    this.minAmount = minAmount;
  }

  public void setMultiple(int multiple) {
    this.multiple = multiple;
  }

  public void setOnSale(boolean onSale) {
    this.onSale = onSale;
  }
}

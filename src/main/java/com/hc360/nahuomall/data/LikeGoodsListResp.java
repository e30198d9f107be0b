/*
 * Models a response listing goods: an int code and a data object holding the goods list and a
 * count. Field names are the snake_case keys themselves, so a parser that matches by name fills
 * them directly. Data and Like_goods_list are inner (non-static) classes, so Java code that
 * creates one needs an enclosing LikeGoodsListResp instance. Two price fields are typed Object and
 * hold whatever value type was assigned; only sale_price is normalised when read.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class LikeGoodsListResp {

  private int  code;
  /**
   * Null when absent. Unlike the other response classes, this one has no message field.
   */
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
    private List<Like_goods_list> like_goods_list;
    /**
     * A separate count, not derived from the list, so it can differ from like_goods_list.size().
     */
    private int                   like_goods_qty;
    public List<Like_goods_list> getLike_goods_list() {
      return like_goods_list;
    }
    public int getLike_goods_qty() {
      return like_goods_qty;
    }
    public void setLike_goods_list(List<Like_goods_list> like_goods_list) {
      this.like_goods_list = like_goods_list;
    }
    public void setLike_goods_qty(int like_goods_qty) {
      this.like_goods_qty = like_goods_qty;
    }
  }

  public class Like_goods_list {
    private int biz_id;
    private String category_recomm_img_url;
    /**
     * Returned exactly as stored, with none of the rounding that sale_price gets.
     */
    private Object da_normal_price;
    private float da_plus_price;
    private float da_server_price;
    private String goods_name;
    private String index_recomm_img_url;
    private int    is_self;
    /**
     * minimum_price is a float, and minimum_price_hide is a separate String; nothing in this class
     * links the two.
     */
    private float minimum_price;
    private String minimum_price_hide;
    private String new_recomm_right_img_url;
    private boolean on_sale;
    private String recomm_right_img_url;
    private Object sale_price;
    private int    sales;
    /**
     * The name keeps its double underscore, so it matches only a key spelled shop__shop_name.
     */
    private String shop__shop_name;
    private String showcase_img_url;
    private int    stock;
    private String sub_title;

    public int getBiz_id() {
      return biz_id;
    }
    public String getCategory_recomm_img_url() {
      return category_recomm_img_url;
    }
    public Object getDa_normal_price() {
      return da_normal_price;
    }
    public float getDa_plus_price() {
      return da_plus_price;
    }
    public float getDa_server_price() {
      return da_server_price;
    }
    public String getGoods_name() {
      return goods_name;
    }
    public String getIndex_recomm_img_url() {
      return index_recomm_img_url;
    }
    public int getIs_self() {
      return is_self;
    }
    public float getMinimum_price() {
      return minimum_price;
    }
    public String getMinimum_price_hide() {
      return minimum_price_hide;
    }
    public String getNew_recomm_right_img_url() {
      return new_recomm_right_img_url;
    }
    public String getRecomm_right_img_url() {
      return recomm_right_img_url;
    }

    /**
     * A stored Double is rounded with Math.round, where halves go toward positive infinity, and
     * returned as an Integer. For example, 12.5 gives 13, 12.49 gives 12 and -2.5 gives -2. Any
     * other type, or null, is returned unchanged, so callers must handle both Integer and the
     * original type.
     */
    public Object getSale_price() {
      if (sale_price instanceof Double) {
        // Math.round returns a long, and the int cast wraps values beyond the int range instead of
        // failing.
        return (int) Math.round((Double) sale_price);
      }
      return sale_price;
    }

    public int getSales() {
      return sales;
    }
    public String getShop__shop_name() {
      return shop__shop_name;
    }
    public String getShowcase_img_url() {
      return showcase_img_url;
    }
    public int getStock() {
      return stock;
    }
    public String getSub_title() {
      return sub_title;
    }
    public boolean isOn_sale() {
      return on_sale;
    }
    public void setBiz_id(int biz_id) {
      this.biz_id = biz_id;
    }
    public void setCategory_recomm_img_url(String category_recomm_img_url) {
      this.category_recomm_img_url = category_recomm_img_url;
    }
    public void setDa_normal_price(Object da_normal_price) {
      this.da_normal_price = da_normal_price;
    }
    public void setDa_plus_price(float da_plus_price) {
      this.da_plus_price = da_plus_price;
    }
    public void setDa_server_price(float da_server_price) {
      this.da_server_price = da_server_price;
    }
    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }
    public void setIndex_recomm_img_url(String index_recomm_img_url) {
      this.index_recomm_img_url = index_recomm_img_url;
    }
    public void setIs_self(int is_self) {
      this.is_self = is_self;
    }
    public void setMinimum_price(float minimum_price) {
      this.minimum_price = minimum_price;
    }
    public void setMinimum_price_hide(String minimum_price_hide) {
      this.minimum_price_hide = minimum_price_hide;
    }
    public void setNew_recomm_right_img_url(String new_recomm_right_img_url) {
      this.new_recomm_right_img_url = new_recomm_right_img_url;
    }
    public void setOn_sale(boolean on_sale) {
      this.on_sale = on_sale;
    }
    public void setRecomm_right_img_url(String recomm_right_img_url) {
      this.recomm_right_img_url = recomm_right_img_url;
    }
    /**
     * Stores the value as given, so a Double passed here is still rounded by the getter.
     */
    public void setSale_price(Object sale_price) {
      this.sale_price = sale_price;
    }
    public void setSales(int sales) {
      this.sales = sales;
    }
    public void setShop__shop_name(String shop__shop_name) {
      this.shop__shop_name = shop__shop_name;
    }
    public void setShowcase_img_url(String showcase_img_url) {
      this.showcase_img_url = showcase_img_url;
    }
    public void setStock(int stock) {
      this.stock = stock;
    }
    public void setSub_title(String sub_title) {
      this.sub_title = sub_title;
    }
  }

}

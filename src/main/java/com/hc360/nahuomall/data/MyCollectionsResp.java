/*
 * Models a favourites response: code, message, a redirect URL and a data object holding the
 * favourite list and a count. Each favourite carries a list of price tiers. Names are the
 * snake_case keys themselves, and the three nested types are inner classes, so Java code that
 * creates one needs an enclosing MyCollectionsResp. Both Object price fields use the same
 * read-time rounding: a stored Double comes back as a rounded Integer, and anything else comes
 * back unchanged.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class MyCollectionsResp {

  private int code;
  private Data data;
  private String message;
  /**
   * Returned as stored; nothing in this class reads it together with code.
   */
  private String redirect_url;
  public int getCode() {
    return code;
  }
  public Data getData() {
    return data;
  }
  public String getMessage() {
    return message;
  }
  public String getRedirect_url() {
    return redirect_url;
  }
  public void setCode(int code) {
    this.code = code;
  }
  public void setData(Data data) {
    this.data = data;
  }
  public void setMessage(String message) {
    this.message = message;
  }
  public void setRedirect_url(String redirect_url) {
    this.redirect_url = redirect_url;
  }

  public class Data {
    private List<Favorite_list> favorite_list;
    /**
     * Independent of favorite_list, and this class does not keep the count in step with the list's
     * size.
     */
    private int                 favorite_qty;
    public List<Favorite_list> getFavorite_list() {
      return favorite_list;
    }
    public int getFavorite_qty() {
      return favorite_qty;
    }
    public void setFavorite_list(List<Favorite_list> favorite_list) {
      this.favorite_list = favorite_list;
    }
    public void setFavorite_qty(int favorite_qty) {
      this.favorite_qty = favorite_qty;
    }
  }

  public class Favorite_list {
    private int                id;
    private boolean               is_favor;
    private int                is_self;
    private String             market_price;
    private int                mini_qty;
    private int                mod_type;
    private String             name;
    /**
     * The price tiers for this item, each bounded by min_qty and max_qty; null when the key is
     * absent.
     */
    private List<Price> price;
    /**
     * The field is Object but setSale_price accepts only String, so values written through the
     * setter are never rounded. Rounding applies only to a Double placed in the field another way,
     * such as by reflection-based parsing.
     */
    private Object             sale_price;
    private int                shop_ch;
    private String             shop_ch_name;
    private String             thumb_url;
    public int getId() {
      return id;
    }
    public boolean getIs_favor() {
      return is_favor;
    }
    public int getIs_self() {
      return is_self;
    }
    public String getMarket_price() {
      return market_price;
    }
    public int getMini_qty() {
      return mini_qty;
    }
    public int getMod_type() {
      return mod_type;
    }
    public String getName() {
      return name;
    }
    public List<Price> getPrice() {
      return price;
    }

    /**
     * A stored Double of 9.6 returns Integer 10, while a String "9.6" set through the setter
     * returns "9.6" unchanged.
     */
    public Object getSale_price() {
      if (sale_price instanceof Double) {
        return (int) Math.round((Double) sale_price);
      }
      return sale_price;
    }

    public int getShop_ch() {
      return shop_ch;
    }
    public String getShop_ch_name() {
      return shop_ch_name;
    }
    public String getThumb_url() {
      return thumb_url;
    }
    public void setId(int id) {
      this.id = id;
    }
    public void setIs_favor(boolean is_favor) {
      this.is_favor = is_favor;
    }
    public void setIs_self(int is_self) {
      this.is_self = is_self;
    }
    public void setMarket_price(String market_price) {
      this.market_price = market_price;
    }
    public void setMini_qty(int mini_qty) {
      this.mini_qty = mini_qty;
    }
    public void setMod_type(int mod_type) {
      this.mod_type = mod_type;
    }
    public void setName(String name) {
      this.name = name;
    }
    public void setPrice(List<Price> price) {
      this.price = price;
    }
    /**
     * Narrower than the field's Object type, so through this path the getter always sees a String
     * or null.
     */
    public void setSale_price(String sale_price) {
      this.sale_price = sale_price;
    }
    public void setShop_ch(int shop_ch) {
      this.shop_ch = shop_ch;
    }
    public void setShop_ch_name(String shop_ch_name) {
      this.shop_ch_name = shop_ch_name;
    }
    public void setThumb_url(String thumb_url) {
      this.thumb_url = thumb_url;
    }
  }

  public class Price {
    private String area_price_content;
    private String area_price_name;
    /**
     * Both bounds default to 0 when absent, and no check keeps min_qty at or below max_qty.
     */
    private int    max_qty;
    private int    min_qty;
    /**
     * The setter boxes its double into a Double, so every value passed through setNahuo_price
     * comes back rounded from the getter.
     */
    private Object nahuo_price;
    private int    parent;
    /**
     * Validity times are kept as raw strings; they are not parsed or compared here.
     */
    private String valid_end_time;
    private String valid_start_time;
    public String getArea_price_content() {
      return area_price_content;
    }
    public String getArea_price_name() {
      return area_price_name;
    }
    public int getMax_qty() {
      return max_qty;
    }
    public int getMin_qty() {
      return min_qty;
    }
    /**
     * For example, setNahuo_price(9.6) then this getter gives Integer 10, and 9.4 gives 9. Halves
     * round up, so 2.5 gives 3 and -2.5 gives -2, and values beyond the int range wrap in the
     * cast.
     */
    public Object getNahuo_price() {
      if (nahuo_price instanceof Double) {
        return (int) Math.round((Double) nahuo_price);
      }
      return nahuo_price;
    }
    public int getParent() {
      return parent;
    }
    public String getValid_end_time() {
      return valid_end_time;
    }
    public String getValid_start_time() {
      return valid_start_time;
    }
    public void setArea_price_content(String area_price_content) {
      this.area_price_content = area_price_content;
    }
    public void setArea_price_name(String area_price_name) {
      this.area_price_name = area_price_name;
    }
    public void setMax_qty(int max_qty) {
      this.max_qty = max_qty;
    }
    public void setMin_qty(int min_qty) {
      this.min_qty = min_qty;
    }
    public void setNahuo_price(double nahuo_price) {
      this.nahuo_price = nahuo_price;
    }
    public void setParent(int parent) {
      this.parent = parent;
    }
    public void setValid_end_time(String valid_end_time) {
      this.valid_end_time = valid_end_time;
    }
    public void setValid_start_time(String valid_start_time) {
      this.valid_start_time = valid_start_time;
    }
  }

}

/*
 * Holds a nested response: a status code, a message string and one Data object, which carries
 * G_t_p_rel items with their area_price_list entries, brand, category and filter lists, a count
 * and a search string. Nearly every class only stores and returns values. The exceptions are
 * G_t_p_rel.getSale_price, which rounds a stored Double to an int, and Filter, which keeps a
 * checked flag of its own next to the received name and value. Tier prices and market_price are
 * Strings here, so any arithmetic on them needs parsing first. All nested classes are inner
 * (non-static), so building one in code needs an enclosing CategorySearchResp.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CategorySearchResp {
    /**
     * Primitive, so it reads 0 until set, and a missing code looks the same as an explicit 0.
     */
    private int code;
    private Data data;
    /**
     * Null until set; nothing here ties its presence to the value of code.
     */
    private String message;

    public int getCode ( ) {
        return this.code;
    }

    public void setCode ( int code ) {
        this.code = code;
    }

    public Data getData ( ) {
        return this.data;
    }

    public void setData ( Data data ) {
        this.data = data;
    }

    public String getMessage ( ) {
        return this.message;
    }

    public void setMessage ( String message ) {
        this.message = message;
    }

    /**
     * One entry of G_t_p_rel's area_price_list. diff_price and nahuo_price are Strings kept
     * exactly as received, so they must be parsed before any comparison or sum;
     * Double.parseDouble, for example, throws on null or non-numeric text.
     */
    public class Area_price_list {
        private String area_price_content;
        private String area_price_name;
        private String diff_price;
        /**
         * Quantity bounds as ints that read 0 when unset; nothing enforces min_qty <= max_qty.
         */
        private int max_qty;
        private int min_qty;
        private String nahuo_price;
        private int parent;
        /**
         * Raw strings that nothing in this class parses or compares, so their format is whatever
         * was stored.
         */
        private String valid_end_time;
        private String valid_start_time;

        public String getArea_price_content ( ) {
            return this.area_price_content;
        }

        public void setArea_price_content ( String area_price_content ) {
            this.area_price_content = area_price_content;
        }

        public String getArea_price_name ( ) {
            return this.area_price_name;
        }

        public void setArea_price_name ( String area_price_name ) {
            this.area_price_name = area_price_name;
        }

        public String getDiff_price ( ) {
            return this.diff_price;
        }

        public void setDiff_price ( String diff_price ) {
            this.diff_price = diff_price;
        }

        public int getMax_qty ( ) {
            return this.max_qty;
        }

        public void setMax_qty ( int max_qty ) {
            this.max_qty = max_qty;
        }

        public int getMin_qty ( ) {
            return this.min_qty;
        }

        public void setMin_qty ( int min_qty ) {
            this.min_qty = min_qty;
        }

        public String getNahuo_price ( ) {
            return this.nahuo_price;
        }

        public void setNahuo_price ( String nahuo_price ) {
            this.nahuo_price = nahuo_price;
        }

        public int getParent ( ) {
            return this.parent;
        }

        public void setParent ( int parent ) {
            this.parent = parent;
        }

        public String getValid_end_time ( ) {
            return this.valid_end_time;
        }

        public void setValid_end_time ( String valid_end_time ) {
            this.valid_end_time = valid_end_time;
        }

        public String getValid_start_time ( ) {
            return this.valid_start_time;
        }

        public void setValid_start_time ( String valid_start_time ) {
            this.valid_start_time = valid_start_time;
        }
    }

    /**
     * Payload of the response. List, array and object fields are null until set, and each getter
     * returns the stored reference, so edits made through a returned list or array change this
     * object.
     */
    public class Data {
        /**
         * Returned as the same array, not a copy.
         */
        private int[] favorite_list;
        private List<G_t_p_rel> g_t_p_rel;
        /**
         * Singular name for both the field and its accessors, even though it holds a list of
         * Goods_brand.
         */
        private List<Goods_brand> goods_brand;
        private Goods_category goods_category;
        private List<Goods_filter> goods_filter;
        /**
         * Reads 0 when unset and is independent of g_t_p_rel's size, since nothing here links the
         * two.
         */
        private int goods_qty;
        private boolean is_customer;
        private String search;
        private String sort_type_name;

        public int[] getFavorite_list ( ) {
            return this.favorite_list;
        }

        public void setFavorite_list ( int[] favorite_list ) {
            this.favorite_list = favorite_list;
        }

        public List<G_t_p_rel> getG_t_p_rel ( ) {
            return this.g_t_p_rel;
        }

        public void setG_t_p_rel ( List<G_t_p_rel> g_t_p_rel ) {
            this.g_t_p_rel = g_t_p_rel;
        }

        public List<Goods_brand> getGoods_brand ( ) {
            return this.goods_brand;
        }

        public void setGoods_brand ( List<Goods_brand> goods_brand ) {
            this.goods_brand = goods_brand;
        }

        public Goods_category getGoods_category ( ) {
            return this.goods_category;
        }

        public void setGoods_category ( Goods_category goods_category ) {
            this.goods_category = goods_category;
        }

        public List<Goods_filter> getGoods_filter ( ) {
            return this.goods_filter;
        }

        public void setGoods_filter ( List<Goods_filter> goods_filter ) {
            this.goods_filter = goods_filter;
        }

        public int getGoods_qty ( ) {
            return this.goods_qty;
        }

        public void setGoods_qty ( int goods_qty ) {
            this.goods_qty = goods_qty;
        }

        public boolean getIs_customer ( ) {
            return this.is_customer;
        }

        public void setIs_customer ( boolean is_customer ) {
            this.is_customer = is_customer;
        }

        public String getSearch ( ) {
            return this.search;
        }

        public void setSearch ( String search ) {
            this.search = search;
        }

        public String getSort_type_name ( ) {
            return this.sort_type_name;
        }

        public void setSort_type_name ( String sort_type_name ) {
            this.sort_type_name = sort_type_name;
        }
    }

    /**
     * One selectable option of a Goods_filter. The checked flag lives only on this instance, so
     * replacing a Goods_filter's list with fresh Filter objects resets every option to false, and
     * any selection has to be copied across by hand.
     */
    public class Filter {
        private boolean checked = false;//额外字段，用于标记Checkbox选中状态

        public boolean isChecked ( ) {
            return checked;
        }

        public void setChecked ( boolean checked ) {
            this.checked = checked;
        }

        private String name;
        private String value;

        public String getName ( ) {
            return this.name;
        }

        public void setName ( String name ) {
            this.name = name;
        }

        public String getValue ( ) {
            return this.value;
        }

        public void setValue ( String value ) {
            this.value = value;
        }
    }

    /**
     * One item in Data's g_t_p_rel list. The double underscore in names such as goods_info__sales
     * is part of the field name and must be kept. Numeric fields read 0 and booleans false when
     * unset, so a stock or is_self of 0 can't be told apart from a missing value.
     */
    public class G_t_p_rel {
        private int act_goods_id;
        private List<Area_price_list> area_price_list;
        private int goods_info__biz_id;
        private String goods_info__goods_name;
        private String goods_info__index_recomm_img_url;
        private int goods_info__sales;
        private String goods_info__showcase_img_url;
        private String goods_info__sub_title;
        private int goods_info_id;
        private String goods_spec__spec_names;
        private boolean has_fav;
        private int id;
        private boolean is_customer;
        /**
         * An int rather than a boolean like is_customer; nothing here limits it to 0 or 1.
         */
        private int is_self;
        private String market_price;
        /**
         * A separate int from the min_qty of each area_price_list entry, and nothing here keeps
         * the two in step.
         */
        private int mini_qty;
        /**
         * Declared as Object so it can hold the String that setSale_price stores or any other
         * value placed by other means; getSale_price reshapes only a Double.
         */
        private Object sale_price;
        private int shop_ch;
        private String shop_ch_name;
        private int stock;

        public int getAct_goods_id ( ) {
            return this.act_goods_id;
        }

        public void setAct_goods_id ( int act_goods_id ) {
            this.act_goods_id = act_goods_id;
        }

        public List<Area_price_list> getArea_price_list ( ) {
            return this.area_price_list;
        }

        public void setArea_price_list ( List<Area_price_list> area_price_list ) {
            this.area_price_list = area_price_list;
        }

        public int getGoods_info__biz_id ( ) {
            return this.goods_info__biz_id;
        }

        public void setGoods_info__biz_id ( int goods_info__biz_id ) {
            this.goods_info__biz_id = goods_info__biz_id;
        }

        public String getGoods_info__goods_name ( ) {
            return this.goods_info__goods_name;
        }

        public void setGoods_info__goods_name ( String goods_info__goods_name ) {
            this.goods_info__goods_name = goods_info__goods_name;
        }

        public String getGoods_info__index_recomm_img_url ( ) {
            return this.goods_info__index_recomm_img_url;
        }

        public void setGoods_info__index_recomm_img_url ( String goods_info__index_recomm_img_url ) {
            this.goods_info__index_recomm_img_url = goods_info__index_recomm_img_url;
        }

        public int getGoods_info__sales ( ) {
            return this.goods_info__sales;
        }

        public void setGoods_info__sales ( int goods_info__sales ) {
            this.goods_info__sales = goods_info__sales;
        }

        public String getGoods_info__showcase_img_url ( ) {
            return this.goods_info__showcase_img_url;
        }

        public void setGoods_info__showcase_img_url ( String goods_info__showcase_img_url ) {
            this.goods_info__showcase_img_url = goods_info__showcase_img_url;
        }

        public String getGoods_info__sub_title ( ) {
            return this.goods_info__sub_title;
        }

        public void setGoods_info__sub_title ( String goods_info__sub_title ) {
            this.goods_info__sub_title = goods_info__sub_title;
        }

        public int getGoods_info_id ( ) {
            return this.goods_info_id;
        }

        public void setGoods_info_id ( int goods_info_id ) {
            this.goods_info_id = goods_info_id;
        }

        public String getGoods_spec__spec_names ( ) {
            return this.goods_spec__spec_names;
        }

        public void setGoods_spec__spec_names ( String goods_spec__spec_names ) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public boolean getHas_fav ( ) {
            return this.has_fav;
        }

        public void setHas_fav ( boolean has_fav ) {
            this.has_fav = has_fav;
        }

        public int getId ( ) {
            return this.id;
        }

        public void setId ( int id ) {
            this.id = id;
        }

        public boolean getIs_customer ( ) {
            return this.is_customer;
        }

        public void setIs_customer ( boolean is_customer ) {
            this.is_customer = is_customer;
        }

        public int getIs_self ( ) {
            return this.is_self;
        }

        public void setIs_self ( int is_self ) {
            this.is_self = is_self;
        }

        public String getMarket_price ( ) {
            return this.market_price;
        }

        public void setMarket_price ( String market_price ) {
            this.market_price = market_price;
        }

        public int getMini_qty ( ) {
            return this.mini_qty;
        }

        public void setMini_qty ( int mini_qty ) {
            this.mini_qty = mini_qty;
        }

        /**
         * Converts only a stored Double: Math.round rounds half up to a long, which is cast to
         * int, so 7.5 becomes Integer 8 and 7.4 becomes 7. A String from setSale_price such as
         * "7.5", or null, comes back unchanged, so callers must be ready for Integer, String or
         * null.
         */
        public Object getSale_price ( ) {
            if (this.sale_price instanceof Double) {
                return (int) Math.round (( Double ) this.sale_price);
            } else {
                return this.sale_price;
            }
        }

        /**
         * Stores the String as is, so getSale_price returns it unrounded: passing "12.5" reads
         * back as "12.5", not 13.
         */
        public void setSale_price ( String sale_price ) {
            this.sale_price = sale_price;
        }

        public int getShop_ch ( ) {
            return this.shop_ch;
        }

        public void setShop_ch ( int shop_ch ) {
            this.shop_ch = shop_ch;
        }

        public String getShop_ch_name ( ) {
            return this.shop_ch_name;
        }

        public void setShop_ch_name ( String shop_ch_name ) {
            this.shop_ch_name = shop_ch_name;
        }

        public int getStock ( ) {
            return this.stock;
        }

        public void setStock ( int stock ) {
            this.stock = stock;
        }
    }

    /**
     * A brand's name, int id and image URL string; the id reads 0 when unset.
     */
    public class Goods_brand {
        private String brand_name;
        private int id;
        private String img_url;

        public String getBrand_name ( ) {
            return this.brand_name;
        }

        public void setBrand_name ( String brand_name ) {
            this.brand_name = brand_name;
        }

        public int getId ( ) {
            return this.id;
        }

        public void setId ( int id ) {
            this.id = id;
        }

        public String getImg_url ( ) {
            return this.img_url;
        }

        public void setImg_url ( String img_url ) {
            this.img_url = img_url;
        }
    }

    /**
     * A category name with its int id, which reads 0 when unset.
     */
    public class Goods_category {
        private String category_name;
        private int id;

        public String getCategory_name ( ) {
            return this.category_name;
        }

        public void setCategory_name ( String category_name ) {
            this.category_name = category_name;
        }

        public int getId ( ) {
            return this.id;
        }

        public void setId ( int id ) {
            this.id = id;
        }
    }

    /**
     * A filter group: its name and value plus a nested Filter list that stays null until setFilter
     * is called; each Filter in that list keeps its own checked state.
     */
    public class Goods_filter {
        private List<Filter> filter;
        private String name;
        private String value;

        public List<Filter> getFilter ( ) {
            return this.filter;
        }

        public void setFilter ( List<Filter> filter ) {
            this.filter = filter;
        }

        public String getName ( ) {
            return this.name;
        }

        public void setName ( String name ) {
            this.name = name;
        }

        public String getValue ( ) {
            return this.value;
        }

        public void setValue ( String value ) {
            this.value = value;
        }
    }

}

/*
 * Holds a nested response: a status code and one Data object, which carries a list of G_t_p_rel
 * items with their area_price_list entries, brand, category and filter lists, a count and a search
 * string. Every class here only stores and returns values, with one exception:
 * G_t_p_rel.getSale_price turns a stored Double into a rounded int. All nested classes are inner
 * (non-static), so building one directly in code needs an enclosing
 * CategorySearchFilterByBrandResp instance. The fields have no renaming annotations, so their
 * snake_case names are exactly what any reflective mapping must match.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class CategorySearchFilterByBrandResp {
    /**
     * Primitive, so it reads 0 until set, and a missing code can't be told apart from an explicit
     * 0.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData returns that same reference, so callers must
     * null-check it before reaching any nested list.
     */
    private Data data;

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

    /**
     * One entry of G_t_p_rel's area_price_list. Prices are doubles here, so they keep their
     * fractions, while the validity times stay raw strings that nothing in this class parses or
     * compares.
     */
    public class Area_price_list {
        private String area_price_content;
        private String area_price_name;
        private double diff_price;
        /**
         * Plain ints that read 0 when unset; nothing here enforces min_qty <= max_qty.
         */
        private int max_qty;
        private int min_qty;
        private double nahuo_price;
        private int parent;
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

        public double getDiff_price ( ) {
            return this.diff_price;
        }

        public void setDiff_price ( double diff_price ) {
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

        public double getNahuo_price ( ) {
            return this.nahuo_price;
        }

        public void setNahuo_price ( double nahuo_price ) {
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
     * Payload of the response. Every list, array and object field is null until set, and each
     * getter hands back the stored reference itself, so changes made through a returned list or
     * array also change this object.
     */
    public class Data {
        /**
         * Returned as the same array, not a copy, so writing into it changes the stored values.
         */
        private int[] favorite_list;
        private List<G_t_p_rel> g_t_p_rel;
        /**
         * Written by setGoods_brand (singular) and read by getGoods_brands (plural), so code
         * calling either accessor must use those exact names.
         */
        private List<Goods_brand> goods_brands;
        private Goods_category goods_category;
        private List<Goods_filter> goods_filter;
        /**
         * Primitive count that reads 0 when unset; nothing here ties it to the size of g_t_p_rel.
         */
        private int goods_qty;
        private boolean is_customer;
        private String search;
        private String sort_type_name;

        public boolean getIs_customer ( ) {
            return this.is_customer;
        }

        public void setIs_customer ( boolean is_customer ) {
            this.is_customer = is_customer;
        }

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

        public List<Goods_brand> getGoods_brands ( ) {
            return this.goods_brands;
        }

        public void setGoods_brand ( List<Goods_brand>goods_brands) {
            this.goods_brands  = goods_brands;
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
     * A single name/value option held in a Goods_filter's filter list.
     */
    public class Filter {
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
     * One item in Data's g_t_p_rel list, carrying its own area_price_list entries. The double
     * underscore in names such as goods_info__goods_name is part of the field name and has to be
     * kept as it stands.
     */
    public class G_t_p_rel {
        private List<Area_price_list> area_price_list;
        private int goods_info__biz_id;
        private String goods_info__goods_name;
        private String goods_info__index_recomm_img_url;
        private String goods_info__showcase_img_url;
        private String goods_info__sub_title;
        private int goods_info_id;
        private String goods_spec__spec_names;
        private boolean has_fav;
        private int id;
        private boolean is_customer;
        private String market_price;
        /**
         * Declared as Object so it can hold whatever was stored; setSale_price only ever stores a
         * boxed Double, which getSale_price reshapes on the way out.
         */
        private Object sale_price;
        private int stock;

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

        public String getMarket_price ( ) {
            return this.market_price;
        }

        public void setMarket_price ( String market_price ) {
            this.market_price = market_price;
        }

        /**
         * Returns an Integer when the stored value is a Double: Math.round rounds half up to a
         * long, which is then cast to int, so 12.5 gives 13, 12.49 gives 12 and -2.5 gives -2. Any
         * other value, null included, fails the instanceof test and comes back unchanged, so
         * callers must handle more than one type.
         */
        public Object getSale_price ( ) {
            if (this.sale_price instanceof Double) {
                return (int) Math.round (( Double ) this.sale_price);
            } else {
                return this.sale_price;
            }
        }

        /**
         * The double is autoboxed to Double, so a price set here is read back rounded:
         * setSale_price(9.99) followed by getSale_price() yields Integer 10.
         */
        public void setSale_price ( double sale_price ) {
            this.sale_price = sale_price;
        }

        public int getStock ( ) {
            return this.stock;
        }

        public void setStock ( int stock ) {
            this.stock = stock;
        }
    }

    /**
     * Declares no members, so elements of goods_brands carry no readable values through this
     * class.
     */
    public class Goods_brand {
    }

    /**
     * A category name with its int id; the id reads 0 when unset.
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
     * A filter group: its own name and value, plus a nested list of Filter options that stays null
     * until setFilter is called.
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

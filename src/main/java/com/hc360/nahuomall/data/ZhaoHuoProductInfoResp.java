/*
 * Holds the detail of a single product. The envelope has a status code, a message and one Data
 * object. Data carries names, category and type ids, location, a read count, share text and a list
 * of Img_url_list image entries, each pairing an image address with a position number. All types
 * are plain holders with no checks, so ints read as 0 and references as null until set. The nested
 * types are non-static inner classes and need an outer instance to construct.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ZhaoHuoProductInfoResp {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Nothing here sorts by position, so a caller that wants display order must sort the list
     * itself, for example putting position 1 before position 2 whatever their order in the list.
     */
    public class Img_url_list {
        private int position;
        private String img;

        public int getPosition() {
            return position;
        }

        public String getImg() {
            return img;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public class Data {
        private String city;
        private int company_id;
        private String description;
        /**
         * A list of image entries here, whereas the record in ZhaoHuoGoodsResp keeps img_url_list
         * as one String.
         */
        private List<Img_url_list> img_url_list;
        private String platform;
        private String product_feature;
        private String product_name;
        /**
         * The type id and the type name are stored separately, and nothing here keeps them
         * consistent.
         */
        private int product_type_id;
        private String product_type_name;
        private String province;
        private int read_num;
        /**
         * Typed as Object, so it may hold a number, text or null; check its runtime type before
         * formatting it as a price.
         */
        private Object retail_price;
        /**
         * The three share fields are independent strings, and any of them is null if never set.
         */
        private String share_desc;
        private String share_img_url;
        private String share_title;
        /**
         * sub_cate_id and top_cate_id are separate ints with no link enforced here, and an unset
         * id reads as 0.
         */
        private int sub_cate_id;
        private int top_cate_id;

        public String getCity() {
            return city;
        }

        public int getCompany_id() {
            return company_id;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the stored list itself, not a copy, so sorting it in place reorders the
         * product's images for every holder.
         */
        public List<Img_url_list> getImg_url_list() {
            return img_url_list;
        }

        public String getPlatform() {
            return platform;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getProduct_type_id() {
            return product_type_id;
        }

        public String getProduct_type_name() {
            return product_type_name;
        }

        public String getProvince() {
            return province;
        }

        public int getRead_num() {
            return read_num;
        }

        public Object getRetail_price() {
            return retail_price;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_img_url() {
            return share_img_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getSub_cate_id() {
            return sub_cate_id;
        }

        public int getTop_cate_id() {
            return top_cate_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImg_url_list(List<Img_url_list> img_url_list) {
            this.img_url_list = img_url_list;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setProduct_feature(String product_feature) {
            this.product_feature = product_feature;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_type_id(int product_type_id) {
            this.product_type_id = product_type_id;
        }

        public void setProduct_type_name(String product_type_name) {
            this.product_type_name = product_type_name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public void setRetail_price(Object retail_price) {
            this.retail_price = retail_price;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public void setShare_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setSub_cate_id(int sub_cate_id) {
            this.sub_cate_id = sub_cate_id;
        }

        public void setTop_cate_id(int top_cate_id) {
            this.top_cate_id = top_cate_id;
        }
    }
}

/*
 * Holds one company's profile response: code, msg and a Data object. Data carries booth,
 * exhibition hall, address, phone, description, product text, a list of goods-type strings and two
 * name fields. Every accessor copies a single field. Data is a non-static inner class bound to an
 * enclosing response instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhCompanyInfoResp {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        private String booth;
        /**
         * company_adress keeps this exact spelling. Under field-name mapping the key must match it
         * letter for letter, so changing the spelling here alone would stop the field being
         * filled.
         */
        private String company_adress;
        private String company_name;
        private String company_tel;
        private String description;
        private String exhibition_hall;
        /**
         * good_type is a list of strings and is null, not empty, when its key is absent.
         */
        private List<String> good_type;
        private String manage_product;
        /**
         * The field is spelled Name with a capital N, while its accessors are getName and setName.
         * A mapper that reads keys by field name expects "Name", so renaming the field to name
         * changes which key fills it.
         */
        private String Name;
        private String sale_name;

        public String getBooth() {
            return booth;
        }

        public String getCompany_adress() {
            return company_adress;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getDescription() {
            return description;
        }

        public String getExhibition_hall() {
            return exhibition_hall;
        }

        public List<String> getGood_type() {
            return good_type;
        }

        public String getManage_product() {
            return manage_product;
        }

        public String getName() {
            return Name;
        }

        public String getSale_name() {
            return sale_name;
        }

        public void setBooth(String booth) {
            this.booth = booth;
        }

        public void setCompany_adress(String company_adress) {
            this.company_adress = company_adress;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_tel(String company_tel) {
            this.company_tel = company_tel;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExhibition_hall(String exhibition_hall) {
            this.exhibition_hall = exhibition_hall;
        }

        public void setGood_type(List<String> good_type) {
            this.good_type = good_type;
        }

        public void setManage_product(String manage_product) {
            this.manage_product = manage_product;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public void setSale_name(String sale_name) {
            this.sale_name = sale_name;
        }
    }
}

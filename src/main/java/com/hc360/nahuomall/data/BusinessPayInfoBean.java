/*
 * Reply of the business-pay information read. It holds code, message and data, and every field is
 * bound by @SerializedName. Data brings ent_info (license number, merchant name, organization
 * type), ent_type, the org_type choices as name and value pairs, and a redirect made of mp_path
 * and mp_username. The nested classes are static, so each can be built without an outer instance.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessPayInfoBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The merchant's own entries, read back from the reply.
         */
        @SerializedName("ent_info")
        private EntInfoBean entInfo;
        @SerializedName("ent_type")
        private int entType;
        /**
         * Each option pairs a name with an int value. The list is the set of choices for the
         * organization type.
         */
        @SerializedName("org_type")
        private List<OrgTypeBean> orgType;
        @SerializedName("redirect")
        private RedirectBean redirect;

        public EntInfoBean getEntInfo() {
            return entInfo;
        }

        public int getEntType() {
            return entType;
        }

        public List<OrgTypeBean> getOrgType() {
            return orgType;
        }

        public RedirectBean getRedirect() {
            return redirect;
        }

        public static class EntInfoBean {

            @SerializedName("business_license_number")
            private String businessLicenseNumber;
            @SerializedName("merchant_name")
            private String merchantName;
            /**
             * An int, so a missing organization_type reads as 0.
             */
            @SerializedName("organization_type")
            private int organizationType;

            public String getBusinessLicenseNumber() {
                return businessLicenseNumber;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public int getOrganizationType() {
                return organizationType;
            }
        }

        public static class OrgTypeBean {

            @SerializedName("name")
            private String name;
            @SerializedName("value")
            private int value;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * It has the same two keys as BusinessPayPayBean.DataBean.RedirectBean, but it is a
         * separate type, so neither can be passed where the other is expected.
         */
        public static class RedirectBean {

            @SerializedName("mp_path")
            private String mpPath;
            @SerializedName("mp_username")
            private String mpUsername;

            public String getMpPath() {
                return mpPath;
            }

            public String getMpUsername() {
                return mpUsername;
            }
        }
    }
}

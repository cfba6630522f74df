/*
 * Holds one record of string fields, wrapped under a list key. Gson fills the fields by matching
 * JSON keys to field names, and there are no setters, so renaming a field silently leaves its
 * getter returning null.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

/**
 * Data of ApiService.getAuthentication (app.php?m=App&c=Ident&a=getIdents).
 */
public class AuthenticationBean {

    /**
     * Despite its name this is a single object, not an array; it is null when the response has no
     * list key.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String business_license;
        private String company_address;
        private String id;
        private String idback;
        private String idfront;
        private String latitude;
        private String long_business_license;
        private String long_idback;
        private String long_idfront;
        private String longitude;
        private String name;
        private String phone;
        private String remark;

        public String getBusiness_license() {
            return business_license;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getId() {
            return id;
        }

        public String getIdback() {
            return idback;
        }

        public String getIdfront() {
            return idfront;
        }

        /**
         * Coordinates arrive as strings and must be parsed by the caller.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLong_business_license() {
            return long_business_license;
        }

        public String getLong_idback() {
            return long_idback;
        }

        public String getLong_idfront() {
            return long_idfront;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }
    }
}

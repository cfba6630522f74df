/*
 * Holds a pay response: a top-level sign string and a DataBean with appid, noncestr, package,
 * partnerid, prepayid, sign and timestamp, all as strings. Gson's @SerializedName maps two of
 * those JSON keys onto fields with different names.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Data of ApiService.payByZhiFuBao (app.php?m=App&c=Pay&a=ali_pay); payByWeiXin
 * (app.php?m=App&c=Pay&a=wx_pay).
 */
public class UploadStatusBean {

    private DataBean data;
    private String sign;

    public DataBean getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }

    public static class DataBean {

        private String appid;
        private String noncestr;
        /**
         * "package" is a Java keyword, so this JSON key is read into packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        /**
         * The inner "sign" key is read into signX. It is a separate value from the outer sign
         * field, which sits beside data at the top level.
         */
        @SerializedName("sign")
        private String signX;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSignX() {
            return signX;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

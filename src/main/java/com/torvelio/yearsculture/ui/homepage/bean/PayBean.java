/*
 * Holds a payment response: a nested data object with app id, nonce, package, partner id, prepay
 * id, sign and timestamp strings, plus a top-level sign string. Gson maps the JSON key package, a
 * Java keyword, onto packageX, and the inner sign key onto signX.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Data of ApiService.GetPaymentMethodAlipay (index.php?act=member_payment&op=alipay);
 * GetPaymentMethodWeixin (index.php?act=member_payment&op=weixin); getApplyLoveWeixi
 * (index.php?act=member_payment&op=wxpaystore); getApplyLoveZhifu
 * (index.php?act=member_payment&op=paystore).
 */
public class PayBean {

    private DataBean data;
    /**
     * This top-level sign is separate from DataBean's own sign key; the two are read through
     * different getters.
     */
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
         * package is reserved in Java, so the field takes another name, and this annotation keeps
         * the JSON key.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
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

/*
 * Wraps the result map of an Alipay payment call, keeping only its resultStatus code. isSuccess()
 * tests that code, and getPromptText() maps it to a user-facing message.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.Map;

public class AliPayResultBean {
    /**
     * Only the "resultStatus" key is read, and a missing key leaves the status null.
     */
    public AliPayResultBean(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    private String resultStatus;

    public boolean isSuccess() {
        // The constant comes first, so a null status returns false instead of throwing.
        return "9000".equals(resultStatus);
    }

    /**
     * The prompt starts as the default text, which is also returned for a null status and for any
     * code not listed. Each of the six listed codes gets its own text; for example, "6001" returns
     * the prompt in that case.
     */
    public String getPromptText() {

        String prompt = "支付失败";
        if (resultStatus == null) {
            prompt = "支付失败";
            return prompt;
        }
        switch (resultStatus) {
            case "8000":
                prompt = "正在处理中，支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                break;
            case "4000":
                prompt = "订单支付失败";
                break;
            case "5000":
                prompt = "重复请求";
                break;
            case "6001":
                prompt = "支付取消";
                break;
            case "6002":
                prompt = "网络连接出错";
                break;
            case "6004":
                prompt = "支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                break;
            default:
                prompt = "支付失败";
                break;
        }

        return prompt;
    }
}

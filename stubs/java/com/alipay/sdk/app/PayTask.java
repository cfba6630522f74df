// Stand-in for the Alipay SDK (PayTask): no payment is made; it always answers unpaid (6001, user cancelled).
// Only test code may call setPaidForTest(true) to have it answer paid (9000); app code must never call it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Test code only: true makes payV2 answer paid ("9000"), false restores the default unpaid answer.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Answers at once with the keys callers read: resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
